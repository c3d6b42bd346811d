package ean.pruebas

/**
 * Perro de la muestra de data/perros.txt
 */
data class Perro(val placa: String, val nombre: String, val raza: String, val edad: Int, val puntos: Int) {
}
