package ean.pruebas

/**
 * Punto del plano cartesiano
 */
data class Punto(val x: Double, val y: Double) {
}
