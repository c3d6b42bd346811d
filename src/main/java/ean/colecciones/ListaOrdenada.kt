package ean.colecciones

/**
 * Lista cuyos elementos se mantienen siempre en orden ascendente
 */
class ListaOrdenada<T : Comparable<T>> {
    private val elementos = ArrayList<T>()

    val tam
        get() = elementos.size

    operator fun get(posicion: Int): T = elementos[posicion]

    /**
     * Agrega el elemento después de todos los menores o iguales a él,
     * de modo que la lista sigue en orden ascendente
     */
    fun agregar(elemento: T) {
        var posicion = 0
        while (posicion < elementos.size && elementos[posicion] <= elemento) {
            posicion++
        }
        elementos.add(posicion, elemento)
    }

    fun eliminar(posicion: Int): T = elementos.removeAt(posicion)

    fun posicionDe(elemento: T) = elementos.indexOf(elemento)

    fun recorrer(accion: (T) -> Unit) = elementos.forEach(accion)

    override fun toString() = elementos.joinToString(", ")
}

/**
 * Crea una lista ordenada sin elementos
 */
fun <T : Comparable<T>> listaOrdenadaVacia(): ListaOrdenada<T> = ListaOrdenada()
