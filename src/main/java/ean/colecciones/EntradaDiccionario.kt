package ean.colecciones

/**
 * Asociación de una llave con su valor dentro de un Diccionario.
 * Las entradas se ordenan por su llave.
 */
class EntradaDiccionario<K : Comparable<K>, V>(val llave: K, var valor: V) : Comparable<EntradaDiccionario<K, V>> {
    override fun compareTo(other: EntradaDiccionario<K, V>) = llave.compareTo(other.llave)

    override fun toString() = "$llave=$valor"
}
