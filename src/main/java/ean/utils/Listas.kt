package ean.utils

import ean.colecciones.Lista
import ean.colecciones.crearLista
import ean.colecciones.listaVacia
import ean.colecciones.ordenarCon

/**
 * Funciones para crear y ordenar listas
 */
object Listas {
    /**
     * Equivalente a *listaVacia*
     */
    fun <T> vacia(): Lista<T> = listaVacia()

    /**
     * Equivalente a *crearLista*
     */
    fun <T> crear(vararg elementos: T): Lista<T> = crearLista(*elementos)

    /**
     * Retorna una nueva lista con los elementos de *lista* en orden ascendente
     */
    fun <T : Comparable<T>> ordenar(lista: Lista<T>): Lista<T> = lista.ordenarCon(naturalOrder())
}
