package ean.colecciones

class Diccionario<K : Comparable<K>, V> {
    private val listaEntradas: ListaOrdenada<EntradaDiccionario<K, V>> = listaOrdenadaVacia()

    /**
     * Se retorna la entrada asociada a la llave 'llave'
     * Si la llave no existe, entonces se retorna *null*
     */
    private fun entradaLlave(llave: K) : EntradaDiccionario<K, V>? {
        // Binary search that assumes entries stay sorted by ascending llave; otherwise an existing
        // key can be missed. When empty, fin is -1 and the loop never runs.
        var ini = 0
        var fin = listaEntradas.tam -1
        while (ini<=fin) {
            // With ini 0 and fin 4, the first probe is index 2.
            val mitad = (ini+fin)/2
            val entrada = listaEntradas[mitad]
            when {
                entrada.llave == llave -> return entrada
                entrada.llave > llave -> fin = mitad - 1
                else -> ini = mitad + 1
            }
        }
        return null
    }

    /**
     * Agrega la asociación de la llave con el valor
     * Si ya existe una asociación para la llave, sustituye el valor
     * @return *true* si la llave no existía y *false* si se actualizó el valor
     */
    fun agregar(llave: K, valor: V): Boolean {
        // Looking up before inserting keeps at most one entry per key, so an update never changes
        // tam.
        val entrada = entradaLlave(llave)
        return if (entrada == null) {
            val nuevaEntrada = EntradaDiccionario(llave, valor)
            listaEntradas.agregar(nuevaEntrada)
            true
        } else {
            entrada.valor = valor
            false
        }
    }

    /**
     * Agrega una asociación que ya viene en forma de Par
     */
    fun agregar(elemento: Pair<K, V>) : Boolean = agregar(elemento.first, elemento.second)

    /**
     * Elimina la asociación para la llave
     * @return El valor de la llave eliminada, o bien null
     * si la llave no existe
     */
    fun eliminar(llave: K) : V? {
        val entrada = entradaLlave(llave)
        return if (entrada == null) null
        else {
            listaEntradas.eliminar(listaEntradas.posicionDe(entrada))
            entrada.valor
        }
    }

    /**
     * Recupera el valor asociado a *llave*
     * @return el valor, o bien *null* si la llave
     * no existe
     */
    fun buscar(llave: K) : V? = entradaLlave(llave)?.valor

    /**
     * Indica si la llave existe
     */
    operator fun contains(llave: K) : Boolean = entradaLlave(llave) != null

    /**
     * Equivalente a *buscar*
     */
    operator fun get(llave: K) : V? = buscar(llave)

    /**
     * Equivalente a *agregar*
     */
    operator fun set(llave: K, valor: V) {
        // The Boolean from agregar is dropped, so d[k] = v cannot tell an insert from an update.
        agregar(llave, valor)
    }

    /**
     * El tamaño del diccionario
     */
    val tam
        get() = listaEntradas.tam

    /**
     * Se aplica la acción sobre todas las
     * asociaciones llave-valor del diccionario
     */
    fun recorrer(accion: (K, V) -> Unit) =
        listaEntradas.recorrer {
            entrada -> accion(entrada.llave, entrada.valor)
        }

    override fun toString() =  "{$listaEntradas}"

    /**
     * Crea una nueva lista con todas las llaves
     * de este diccionario
     */
    val llaves : Lista<K>
        get() {
            // A new list filled in recorrer order; adding to or removing from it leaves the
            // dictionary unchanged.
            val resultado = crearLista<K>()
            listaEntradas.recorrer {
                entrada -> resultado.agregar(entrada.llave)
            }
            return resultado
        }
}

/**
 * Crea un diccionario sin asociaciones
 */
fun <K : Comparable<K>, V> diccionarioVacio(): Diccionario<K, V> = Diccionario()
