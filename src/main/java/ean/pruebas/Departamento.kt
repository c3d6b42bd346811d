/*
 * Holds one department's figures; equality, hashing and copy use all seven constructor fields.
 */
package ean.pruebas

data class Departamento(val nombre: String, val poblacion: Int, val superficie: Double, val densidad: Double, val IDH: Double, val añoCreacion: Int, val región: String) {
}
