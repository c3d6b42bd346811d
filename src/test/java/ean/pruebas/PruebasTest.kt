/*
 * Checks that the Pruebas loaders turn the sample files under data/ into the expected objects, and
 * that its tree builders produce the expected shapes. cerrandoArchivos wraps a load and then
 * inspects the process's open descriptors in /proc/self/fd, so those tests need Linux and must run
 * from the project root, where data/ resolves. enOrden flattens a tree left, node, right into a
 * Lista, and verificarCompleto walks a tree alongside a list to confirm level-order placement.
 */
package ean.pruebas

import ean.colecciones.Lista
import ean.colecciones.NodoArbin
import ean.colecciones.crearLista
import ean.colecciones.listaVacia
import ean.colecciones.ordenar
import ean.colecciones.seleccionar
import java.io.File
import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull

class PruebasTest {
    @Test
    fun personas() {
        val personas = Pruebas.listaDePersonas()
        assertEquals(Persona(79456123, 45, "M", 2, "PREGRADO", 4, 4500000, 82, 176, true, false, true, true), personas[0])
        assertEquals("[M, F, F, M, F, M]", personas.seleccionar { it.genero }.toString())
        assertEquals("[PREGRADO, POSTGRADO, SECUNDARIA, PRIMARIA, SECUNDARIA, POSTGRADO]", personas.seleccionar { it.educacion }.toString())
    }

    @Test
    fun perrosSinPlacaSeOmiten() {
        val perros = cerrandoArchivos { Pruebas.listaDePerros() }
        assertEquals(Perro("P-101", "Toby", "Labrador", 4, 87), perros[0])
        assertEquals("[P-101, P-102, P-104, P-105]", perros.seleccionar { it.placa }.toString())
    }

    @Test
    fun productos() {
        assertEquals(11, Pruebas.listaDeProductos().tam)
        val diccionario = Pruebas.diccionarioDeProductos()
        // The count matches the list's, so no product name collapsed onto another key.
        assertEquals(11, diccionario.tam)
        assertEquals(Producto("Queso", 217.5, 15), diccionario["Queso"])
    }

    @Test
    fun departamentos() {
        assertEquals(7, cerrandoArchivos { Pruebas.leerArchivoDepartamentos() }.tam)
        val antioquia = Departamento("Antioquia", 6407102, 63612.0, 100.72, 0.77, 1886, "Andina")
        assertEquals(antioquia, Pruebas.diccionarioDeDepartamentos()["Antioquia"])
    }

    @Test
    fun municipios() {
        assertEquals(9, cerrandoArchivos { Pruebas.leerArchivoMunicipios() }.tam)
        val municipios = Pruebas.diccionarioDeMunicipios()
        assertEquals(Municipio(5001, "Medellín", "Antioquia", 2427129, 105295, true), municipios[5001])
        // The !! makes a missing code 5266 fail with an exception rather than a false assertion.
        assertFalse(municipios[5266]!!.esCapital)
    }

    @Test
    fun arbolesFijos() {
        assertEquals("[G, D, B, H, E, I, A, C, J, K, F]", enOrden(Pruebas.arbolDeLetras().raiz).toString())
        val numeros = enOrden(Pruebas.arbolDeNumeros().raiz)
        assertEquals(14, numeros.tam)
        // The in-order sequence already equals its sorted copy, so this tree must be ordered as a
        // search tree.
        assertEquals(numeros.ordenar().toString(), numeros.toString())
    }

    @Test
    fun arbolesCompletos() {
        val verbos = crearLista("comer", "cenar", "partir", "tener", "sufrir", "internacionalizar", "exponer", "pedir", "sanar", "mecer", "adolecer")
        verificarCompleto(verbos, crearArbolBinarioCompleto(verbos).raiz)
        verificarCompleto(verbos, Pruebas.arbolDeVerbos().raiz)
        verificarCompleto(Pruebas.listaDeProductos(), Pruebas.arbolDeProductos().raiz)
        verificarCompleto(Pruebas.listaDePerros(), Pruebas.arbolDePerros().raiz)
        verificarCompleto(Pruebas.listaDePersonas(), Pruebas.arbolDePersonas().raiz)
        assertEquals(Punto(9.0, 10.0), Pruebas.arbolDePuntos().raiz?.der?.der?.valor)
    }

    /**
     * Lee con [leer] y verifica que no quede abierto ningún archivo de data/
     */
    private fun <T> cerrandoArchivos(leer: () -> T): T {
        val resultado = leer()
        // Each descriptor link is resolved to its target path, and a link that cannot be read
        // becomes the default instead of aborting the check. listFiles returns null where
        // /proc/self/fd does not exist, and !! then throws.
        val abiertos = File("/proc/self/fd").listFiles()!!.map { runCatching { Files.readSymbolicLink(it.toPath()).toString() }.getOrDefault("") }
        assertEquals(emptyList(), abiertos.filter { it.startsWith(File("data").canonicalPath) })
        return resultado
    }

    /**
     * The same resultado list is passed down every recursive call, so all values land in one list.
     */
    private fun <T> enOrden(nodo: NodoArbin<T>?, resultado: Lista<T> = listaVacia()): Lista<T> {
        if (nodo != null) {
            enOrden(nodo.izq, resultado)
            resultado.agregar(nodo.valor)
            enOrden(nodo.der, resultado)
        }
        return resultado
    }

    /**
     * El elemento i de la lista está en el nodo cuyos hijos son los elementos 2i+1 y 2i+2
     */
    private fun <T> verificarCompleto(lista: Lista<T>, nodo: NodoArbin<T>?, i: Int = 0) {
        // Past the end of the list the tree must have no node there. assertNull returns Unit,
        // which matches this function's result.
        if (i >= lista.tam) return assertNull(nodo)
        assertEquals(lista[i], nodo?.valor)
        // For example, index 1 has its children at 3 and 4, and index 2 at 5 and 6.
        verificarCompleto(lista, nodo?.izq, 2 * i + 1)
        verificarCompleto(lista, nodo?.der, 2 * i + 2)
    }
}
