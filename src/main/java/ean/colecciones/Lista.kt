package ean.colecciones

/**
 * Lista de elementos de tipo T, cuyas posiciones van de 0 a *posicionUltimo*
 */
class Lista<T> {
    private val elementos = ArrayList<T>()

    /**
     * La cantidad de elementos de la lista
     */
    val tam
        get() = elementos.size

    /**
     * Las posiciones válidas de la lista
     */
    val indices
        get() = elementos.indices

    /**
     * La posición del último elemento, o -1 si la lista está vacía
     */
    val posicionUltimo
        get() = elementos.size - 1

    operator fun get(posicion: Int): T = elementos[posicion]

    operator fun set(posicion: Int, elemento: T) {
        elementos[posicion] = elemento
    }

    /**
     * Equivalente a *agregarAlFinal*
     */
    fun agregar(elemento: T) = agregarAlFinal(elemento)

    fun agregarAlFinal(elemento: T) {
        elementos.add(elemento)
    }

    /**
     * Agrega al final todos los elementos de *otra*, en su orden
     */
    fun agregarLista(otra: Lista<T>) {
        elementos.addAll(otra.elementos)
    }

    /**
     * Elimina el elemento de la posición dada
     * @return el elemento eliminado
     */
    fun eliminar(posicion: Int): T = elementos.removeAt(posicion)

    /**
     * @return la posición de la primera aparición del elemento, o -1 si no está
     */
    fun posicionDe(elemento: T) = elementos.indexOf(elemento)

    fun contiene(elemento: T) = elemento in elementos

    fun recorrer(accion: (T) -> Unit) = elementos.forEach(accion)

    /**
     * Crea una nueva lista con los mismos elementos, en el mismo orden
     */
    fun copiar(): Lista<T> {
        val copia = Lista<T>()
        copia.agregarLista(this)
        return copia
    }

    override fun toString() = elementos.joinToString(", ", "[", "]")
}

/**
 * Crea una lista sin elementos
 */
fun <T> listaVacia(): Lista<T> = Lista()

/**
 * Crea una lista con los elementos dados, en su orden
 */
fun <T> crearLista(vararg elementos: T): Lista<T> {
    val lista = listaVacia<T>()
    for (elemento in elementos) {
        lista.agregarAlFinal(elemento)
    }
    return lista
}
