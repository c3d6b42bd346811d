package ean.pruebas

/**
 * Producto con su precio y la cantidad disponible
 */
data class Producto(val nombre: String, val precio: Double, val cantidad: Int) {
}
