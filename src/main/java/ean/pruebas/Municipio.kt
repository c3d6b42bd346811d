/*
 * Holds one municipality's record; its department is a plain name string, not a Departamento.
 */
package ean.pruebas

data class Municipio(val codigo: Int, val nombre: String, val departamento: String, val poblacionUrbana: Int, val poblacionRural: Int, val esCapital: Boolean) {
}
