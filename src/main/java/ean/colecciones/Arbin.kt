package ean.colecciones

/**
 * Árbol binario; *raiz* es null cuando el árbol está vacío
 */
class Arbin<T> {
    var raiz: NodoArbin<T>? = null
}

/**
 * Nodo de un árbol binario, con su valor y sus subárboles izquierdo y derecho
 */
class NodoArbin<T>(val valor: T, var izq: NodoArbin<T>? = null, var der: NodoArbin<T>? = null)
