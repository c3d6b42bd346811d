/*
 * Builds a complete binary tree from a list in level order: construirNodo makes element i the
 * parent of elements 2i+1 and 2i+2. It recurses only while those indices are below tam, and it
 * reads index 0 unconditionally, so the list must be non-empty.
 */
@file:JvmName("PruebasKt")

package ean.pruebas

import ean.colecciones.Arbin
import ean.colecciones.Lista
import ean.colecciones.NodoArbin

//lista: [1,2,3]
//parentesco:
//   1
//  2 3

fun <T> crearArbolBinarioCompleto(lista: Lista<T>) : Arbin<T>
{
    val arbol = Arbin<T>()
    arbol.raiz = construirNodo(lista, 0)
    return arbol
}

private fun<T> construirNodo(lista: Lista<T>, inicio: Int) : NodoArbin<T>
{
    val tam = lista.tam
    val act = NodoArbin(lista[inicio]) //1
    val indiceIzq = 2*inicio + 1 //1
    val indiceDer = 2*inicio + 2 //2

    if(indiceIzq < tam)
    {
        act.izq = construirNodo(lista, indiceIzq)
    }

    if(indiceDer < tam)
    {
        act.der = construirNodo(lista, indiceDer)
    }

    return act
}
