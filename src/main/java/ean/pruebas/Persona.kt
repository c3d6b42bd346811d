package ean.pruebas

/**
 * Persona de la muestra de data/Personas.csv
 */
data class Persona(val cedula: Int, val edad: Int, val genero: String, val hijos: Int, val educacion: String, val estrato: Int, val ingresos: Int, val peso: Int, val talla: Int, val fuma: Boolean, val lentes: Boolean, val casaPropia: Boolean, val automovil: Boolean) {
}
