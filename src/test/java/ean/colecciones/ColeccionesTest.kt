/*
 * Tests the ean.colecciones functions and the Listas helpers, mostly against the shared list
 * numeros = [4, 1, 3, 1, 5]. Most checks compare toString output, so they rely on lists printing
 * as "[a, b]" and dictionaries printing as "{k=v}" in ascending key order.
 */
package ean.colecciones

import ean.utils.Listas
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertSame
import kotlin.test.assertTrue

class ColeccionesTest {
    private val numeros = crearLista(4, 1, 3, 1, 5)

    @Test
    fun diccionario() {
        val d = diccionarioVacio<String, Int>()
        assertTrue(d.agregar("b", 2))
        assertTrue(d.agregar("a" to 1))
        d["c"] = 3
        // Adding an existing key returns false, yet the next line shows its value was still
        // replaced by 10.
        assertFalse(d.agregar("a", 10))
        assertEquals(10, d["a"])
        assertEquals(3, d.buscar("c"))
        assertEquals(2, d.eliminar("b"))
        // Removing a key that is no longer present gives null instead of failing.
        assertNull(d.eliminar("b"))
        assertFalse("b" in d)
        assertTrue("c" in d)
        assertEquals(2, d.tam)
        assertEquals("[a, c]", d.llaves.toString())
        var suma = 0
        d.recorrer { _, valor -> suma += valor }
        assertEquals(13, suma)
        assertEquals("{a=10, c=3}", d.toString())
    }

    @Test
    fun diccionarioConLlavesDesordenadas() {
        // The keys are in no particular order, so insertion, overwrite and removal are tested away
        // from sorted input.
        val llaves = crearLista(50, 7, 93, 12, 68, 1, 35, 80, 24, 99, 3, 61)
        val d = diccionarioVacio<Int, Int>()
        llaves.recorrer { d[it] = it }
        // Each value is then overwritten with its negation, which the removals below must return.
        llaves.recorrer { assertEquals(it, d[it]); d[it] = -it }
        assertEquals(llaves.tam, d.tam)
        llaves.recorrer { assertEquals(-it, d.eliminar(it)) }
        assertEquals(0, d.tam)
    }

    @Test
    fun ordenar() {
        assertEquals("[1, 1, 3, 4, 5]", numeros.ordenar().toString())
        assertEquals("[5, 4, 3, 1, 1]", (numeros ordenarCon compareByDescending { it }).toString())
        assertEquals("[4, 1, 3, 1, 5]", numeros.toString())
    }

    @Test
    fun recorrer() {
        val vistos = listaVacia<String>()
        // conCadaElemento must return the very same list, not a copy, so that calls can be
        // chained.
        assertSame(numeros, numeros.conCadaElemento { vistos.agregar("$it") })
        numeros.conCadaElementoConIndice { i, x -> vistos.agregar("$i:$x") }
        assertEquals("[4, 1, 3, 1, 5, 0:4, 1:1, 2:3, 3:1, 4:5]", vistos.toString())
    }

    @Test
    fun filtrar() {
        assertEquals("[4]", numeros.filtrar { it % 2 == 0 }.toString())
        val d = crearLista("uno", "dos", "tres").asociarCon { it.length }
        assertEquals("{tres=4}", d.filtrar { _, largo -> largo > 3 }.toString())
    }

    @Test
    fun transformar() {
        assertEquals("[8, 2, 6, 2, 10]", numeros.seleccionar { it * 2 }.toString())
        assertEquals("[5, 2, 4, 2, 6]", numeros.transformar { it + 1 }.toString())
        // Index times value: 0*4, 1*1, 2*3, 3*1, 4*5.
        assertEquals("[0, 1, 6, 3, 20]", numeros.transformarConIndice { i, x -> i * x }.toString())
        assertEquals("[1, -1, 2, -2]", crearLista(1, 2).transformarAplanar { crearLista(it, -it) }.toString())
    }

    @Test
    fun acumularYReducir() {
        // Starts from x and appends each element in order.
        assertEquals("x41315", numeros.acumular("x") { texto, x -> texto + x })
        assertEquals(60, numeros.reducir { producto, x -> producto * x })
        // An empty list has no first value to start from, so reducir must throw.
        assertFailsWith<UnsupportedOperationException> { listaVacia<Int>().reducir { a, b -> a + b } }
    }

    @Test
    fun sumarYPromediar() {
        val reales = crearLista(1.5, 2.5)
        // The explicit function types decide whether each sum is an Int (28) or a Double (7.0).
        val doble: (Int) -> Int = { it * 2 }
        val mitad: (Int) -> Double = { it / 2.0 }
        assertEquals(14, numeros.sumar())
        assertEquals(4.0, reales.sumar())
        assertEquals(28, numeros.sumar(doble))
        assertEquals(7.0, numeros.sumar(mitad))
        // 14 / 5 elements = 2.8. Likewise 28 / 5 = 5.6 and 7.0 / 5 = 1.4 below.
        assertEquals(2.8, numeros.promedio())
        assertEquals(2.0, reales.promedio())
        assertEquals(5.6, numeros.promedioDeEnteros(doble))
        assertEquals(1.4, numeros.promedioDeReales(mitad))
        // Two of the five elements (4 and 5) exceed 3, giving 40.0 percent. An empty list gives
        // 0.0 rather than dividing by zero.
        assertEquals(40.0, numeros.porcentaje { it > 3 })
        assertEquals(0.0, listaVacia<Int>().porcentaje { it > 3 })
    }

    @Test
    fun porciones() {
        assertEquals("[4, 1, 3]", numeros.obtenerPrimeros(3).toString())
        assertEquals("[5]", numeros.obtenerUltimos(1).toString())
        assertEquals("[1, 5]", numeros.obtenerUltimos(2).toString())
        assertEquals("[3, 1, 5]", numeros.eliminarPrimeros(2).toString())
        assertEquals("[]", numeros.eliminarPrimeros(9).toString())
        assertEquals("[4]", numeros.eliminarUltimos(4).toString())
        assertEquals("[4, 1, 3, 1, 5]", numeros.eliminarUltimos(0).toString())
        assertEquals("[4]", numeros.obtenerPrimerosMientrasQue { it > 3 }.toString())
        // Elements are taken from the end while they are odd: 5, 1, 3 and 1 pass and 4 stops it.
        // The result keeps the original order.
        assertEquals("[1, 3, 1, 5]", numeros.obtenerUltimosMientrasQue { it % 2 == 1 }.toString())
        assertFailsWith<IllegalArgumentException> { numeros.obtenerPrimeros(-1) }
    }

    @Test
    fun encontrar() {
        assertEquals(1, numeros.encontrarPrimero { it < 4 })
        assertEquals(1, numeros.encontrarPosicionPrimero { it < 4 })
        assertEquals(5, numeros.encontrarUltimo { it > 3 })
        assertEquals(3, numeros.encontrarPosicionUltimo { it < 4 })
        assertNull(numeros.encontrarPrimero { it > 9 })
        assertEquals(-1, numeros.encontrarPosicionUltimo { it > 9 })
    }

    @Test
    fun contarYCuantificar() {
        assertEquals(5, numeros.contar())
        assertEquals(2, numeros.contar { it == 1 })
        assertTrue(numeros.todosCumplenCon { it > 0 })
        assertFalse(numeros.todosCumplenCon { it > 1 })
        assertTrue(numeros.algunElementoCumpleCon { it > 4 })
        assertFalse(numeros.ningunElementoCumpleCon { it > 4 })
    }

    @Test
    fun extremos() {
        // This comparator orders by the negated value, so mayorCon yields the smallest element and
        // menorCon the largest.
        val inverso = compareBy<Int> { -it }
        assertEquals(5, numeros.mayor())
        assertEquals(1, numeros.menor())
        assertEquals(1, numeros.mayorCon(inverso))
        assertEquals(5, numeros.menorCon(inverso))
        // The remainders by 3 are 1, 1, 0, 1, 2, so 5 has the largest and 3 the smallest.
        assertEquals(5, numeros.mayorPor { it % 3 })
        assertEquals(3, numeros.menorPor { it % 3 })
        assertNull(listaVacia<Int>().mayor())
    }

    @Test
    fun eliminarRepetidos() {
        assertEquals("[4, 1, 3, 5]", numeros.eliminarRepetidos().toString())
        // The first element of each remainder class is kept: 4 for 0 and 1 for 1.
        assertEquals("[4, 1]", numeros.eliminarRepetidosCon { it % 2 }.toString())
    }

    @Test
    fun zip() {
        // Pairing stops at the shorter list, which here has two elements.
        assertEquals("[(4, a), (1, b)]", numeros.zipCon(crearLista("a", "b")).toString())
        assertEquals("[(1, 2), (2, 3)]", crearLista(1, 2, 3).zipConElSiguiente().toString())
    }

    @Test
    fun agruparYAsociar() {
        val palabras = crearLista("uno", "dos", "tres")
        assertEquals("{0=[4], 1=[1, 3, 1, 5]}", numeros.agruparPor { it % 2 }.toString())
        assertEquals("{1=1, 2=4}", crearLista(2, 1).asociar { it to it * it }.toString())
        // uno and dos both have length 3, and the later one, dos, is kept.
        assertEquals("{3=dos, 4=tres}", palabras.asociarPor { it.length }.toString())
        assertEquals("{dos=3, tres=4, uno=3}", palabras.asociarCon { it.length }.toString())
    }

    @Test
    fun crearListas() {
        val lista = Listas.crear(1, 2)
        val copia = lista.copiar()
        // Changing the original after copying must not reach the copy.
        lista[0] = 9
        lista.agregarLista(crearLista(3, 4))
        // After appending 3 and 4, the last position is 3, and it holds 4.
        assertEquals(4, lista.eliminar(lista.posicionUltimo))
        assertEquals("[9, 2, 3]", lista.toString())
        assertEquals("[1, 2]", copia.toString())
        assertEquals(1, lista.posicionDe(2))
        assertTrue(lista.contiene(3))
        assertEquals(0, listaVacia<Int>().tam + Listas.vacia<Int>().tam)
    }
}
