package ean.colecciones

import ean.utils.Listas

import java.util.Comparator

import kotlin.jvm.JvmName
import kotlin.math.min

/**
 * Retorna una nueva lista con los elementos ordenados según el comparador proporcionado.
 *
 * @param comparador Función para comparar elementos de tipo T.
 * @return Una nueva lista ordenada utilizando el algoritmo burbuja.
 */
infix fun <T> Lista<T>.ordenarCon(comparador: Comparator<in T>): Lista<T> {
    // The swaps below act on result, the list returned by copiar, and never on this.
    val result = this.copiar()
    val n = result.tam

    // There are always n passes of n - 1 comparisons with no early exit, so 4 elements cost 12
    // comparisons even when already sorted. Swapping only on a strictly positive result keeps
    // equal elements in their original order.
    repeat(n) { i ->
        repeat(n - 1) { j ->
            if (comparador.compare(result[j], result[j + 1]) > 0) {
                val t = result[j]
                result[j] = result[j + 1]
                result[j + 1] = t
            }
        }
    }

    return result
}

/**
 * Devuelve una nueva lista que contiene los mismos elementos de la lista original,
 * pero ordenados en orden ascendente. El tipo T debe cumplir la interfaz Comparable.
 *
 * @return Una nueva lista ordenada en orden ascendente.
 */
fun <T: Comparable<T>> Lista<T>.ordenar(): Lista<T> {
    // Listas.ordenar receives the result of copiar rather than the receiver itself.
    val result = this.copiar()
    return Listas.ordenar(result)
}


/**
 * Aplica una acción a cada elemento de una lista.
 *
 * @param accion La función a aplicar a cada elemento de tipo T.
 * @return La lista original con la acción aplicada a cada elemento.
 */
fun <T> Lista<T>.conCadaElemento(accion: (T) -> Unit): Lista<T> {
    for (i in this.indices) {
        accion(this[i])
    }

    // The same receiver is returned, not a new list, so further calls chain on the original.
    return this
}


/**
 * Aplica una acción a cada elemento de una lista junto con su índice correspondiente.
 *
 * @param accion La función a aplicar a cada par (índice, elemento) de tipo (Int, T).
 * @return La lista original con la acción aplicada a cada par (índice, elemento).
 */
fun <T> Lista<T>.conCadaElementoConIndice(accion: (Int, T) -> Unit): Lista<T> {
    for (i in this.indices){
        accion(i, this[i])
    }

    // The same receiver is returned, not a new list, so further calls chain on the original.
    return this
}


/**
 * Crea una nueva lista que contiene solo los elementos que cumplen con la condición especificada.
 *
 * @param predicado La función que se utiliza para filtrar elementos de tipo T.
 * @return Una nueva lista que contiene solo los elementos que cumplen con el predicado.
 */
fun <T> Lista<T>.filtrar(predicado: (T) -> Boolean): Lista<T> {
    val resultado = listaVacia<T>()

    for (i in this.indices) {
        // Matching elements are appended in their original order.
        if (predicado(this[i])) {
            resultado.agregarAlFinal(this[i])
        }
    }

    return resultado
}


/**
 * Crea un nuevo diccionario que contiene solo los elementos que cumplen con la condición especificada.
 *
 * @param predicado La función que se utiliza para filtrar elementos donde tanto la llave (K) como el valor (V) deben cumplir con la condición.
 * @return Un nuevo diccionario que contiene solo los elementos que cumplen con el predicado.
 */
fun <K: Comparable<K>, V> Diccionario<K, V>.filtrar(
    predicado: (K, V) -> Boolean
): Diccionario<K, V> {
    val resultado = diccionarioVacio<K, V>()
    this.recorrer { llave, valor ->
        if (predicado(llave, valor)) {
            resultado.agregar(llave, valor)
        }
    }
    return resultado
}


/**
 * Crea una nueva colección que contiene los resultados de aplicar la función de selección dada a cada elemento de la colección original.
 *
 * @param selector La función que se utiliza para seleccionar un elemento de tipo R de cada elemento de tipo T de la colección original.
 * @return Una nueva lista que contiene los resultados de aplicar la función de selección a cada elemento de la colección original.
 */
fun <T, R> Lista<T>.seleccionar(selector: (T) -> R): Lista<R> {
    val resultado = listaVacia<R>()
    this.recorrer {
        resultado.agregarAlFinal(selector(it))
    }
    return resultado
}

/**
 * Transforma cada elemento de esta lista utilizando la función de transformación proporcionada.
 *
 * @param transformador La función de transformación que se aplicará a cada elemento de la lista.
 * @return Una nueva lista que contiene los resultados de aplicar la función de transformación a cada elemento.
 */
fun <T, R> Lista<T>.transformar(transformador: (T) -> R): Lista<R> {
    val resultado = listaVacia<R>()
    this.recorrer {
        resultado.agregarAlFinal(transformador(it))
    }

    return resultado
}


/**
 * Transforma cada elemento de esta lista utilizando la función de transformación proporcionada, que también toma el índice del elemento.
 *
 * @param transformador La función de transformación que se aplicará a cada elemento de la lista, que toma el índice y el valor del elemento.
 * @return Una nueva lista que contiene los resultados de aplicar la función de transformación a cada elemento.
 */
fun <T, R> Lista<T>.transformarConIndice(transformador: (Int, T) -> R): Lista<R> {
    var posicion = 0
    val resultado = listaVacia<R>()
    this.recorrer {
        // posicion++ passes the current value and then increments it, so the first element seen
        // gets index 0 and each later call gets the next integer.
        resultado.agregarAlFinal(transformador(posicion++, it))
    }

    return resultado
}


/**
 * Transforma la lista original de elementos de tipo T en una lista de elementos de tipo R, aplicando una función a cada elemento
 * y luego "aplanando" el resultado para eliminar las listas anidadas.
 *
 * @param transformador La función que convierte cada elemento de la lista original en una nueva lista de elementos de tipo R.
 * @return Una nueva lista que contiene todos los elementos de las listas generadas por la función de transformación.
 */
fun <T, R> Lista<T>.transformarAplanar(transformador: (T) -> Lista<R>): Lista<R> {
    val resultado = listaVacia<R>()
    this.recorrer {
        // Each returned list is appended whole, so an element whose result is empty adds nothing.
        resultado.agregarLista(transformador(it))
    }

    return resultado
}


/**
 * Acumula (o reduce) los elementos de la lista aplicando una operación proporcionada.
 * Esta función itera sobre todos los elementos de la lista y acumula el resultado utilizando
 * un valor inicial y la operación especificada.
 *
 * @param valorInicial Valor inicial para la operación de acumulación.
 * @param operacion Operación que se aplicará a cada elemento de la lista y al valor acumulado.
 * @return El resultado acumulado tras aplicar la operación a todos los elementos de la lista.
 */
fun <T, R> Lista<T>.acumular(valorInicial: R, operacion: (R, T) -> R): R {
    // On an empty list the loop does not run and valorInicial is returned unchanged.
    var acumulador = valorInicial
    for (indice in indices) {
        acumulador = operacion(acumulador, this[indice])
    }
    return acumulador
}


/**
 * Reduce la lista aplicando una operación a los elementos de manera acumulativa.
 * La operación se aplica secuencialmente de izquierda a derecha, comenzando con
 * el primer elemento de la lista como valor acumulado inicial.
 *
 * @param operacion Operación de reducción que se aplicará a cada elemento de la lista y al valor acumulado.
 * @return El resultado final tras aplicar la operación acumulativa a todos los elementos de la lista.
 * @throws UnsupportedOperationException Si la lista está vacía.
 */
fun <S, T : S> Lista<T>.reducir(operacion: (S, T) -> S): S {
    // There is no seed value as in acumular, so an empty list has nothing to return and throws
    // instead.
    if (this.tam == 0) throw UnsupportedOperationException("Una lista vacía no puede ser reducida")
    // The first element seeds the accumulator, which is why the loop starts at index 1.
    var acumulador: S = this[0]
    for (indice in 1..posicionUltimo) {
        acumulador = operacion(acumulador, this[indice])
    }
    return acumulador
}


/**
 * Función de extensión que calcula la suma total de los elementos de la lista, asumiendo que la lista
 * contiene elementos de tipo Int.
 *
 * @return La suma total de los elementos en la lista.
 */
@JvmName("sumarEnteros")
fun Lista<Int>.sumar(): Int {
    // Int addition wraps on overflow without error. The JvmName above is needed because Lista<Int>
    // and Lista<Double> erase to the same JVM signature, so the two sumar overloads would
    // otherwise clash.
    var suma = 0
    for (i in this.indices) {
        suma += this[i]
    }

    return suma
}


/**
 * Función de extensión que calcula la suma total de los elementos de la lista, asumiendo que la lista
 * contiene elementos de tipo Double.
 *
 * @return La suma total de los elementos en la lista.
 */
@JvmName("sumarReales")
fun Lista<Double>.sumar(): Double {
    var suma = 0.0
    for (i in this.indices) {
        suma += this[i]
    }

    return suma
}


/**
 * Función de extensión que calcula la suma de los valores enteros obtenidos de cada elemento
 * de la lista mediante el selector.
 *
 * @param selector Función que obtiene un valor entero de cada elemento.
 * @return La suma de los valores obtenidos.
 */
@JvmName("sumarEnterosDe")
fun <T> Lista<T>.sumar(selector: (T) -> Int): Int {
    // Both selector overloads take a function type that erases to the same JVM signature, hence a
    // distinct JvmName on each. The Int total here can also wrap on overflow.
    var suma = 0
    for (i in this.indices) {
        suma += selector(this[i])
    }

    return suma
}


/**
 * Función de extensión que calcula la suma de los valores reales obtenidos de cada elemento
 * de la lista mediante el selector.
 *
 * @param selector Función que obtiene un valor real de cada elemento.
 * @return La suma de los valores obtenidos.
 */
@JvmName("sumarRealesDe")
fun <T> Lista<T>.sumar(selector: (T) -> Double): Double {
    var suma = 0.0
    for (i in this.indices) {
        suma += selector(this[i])
    }

    return suma
}


/**
 * Obtener los primeros n elementos de la lista
 *
 * @param n Cantidad de elementos que se desean obtener
 * @return Lista con los primeros n elementos de la lista
 */
fun <T> Lista<T>.obtenerPrimeros(n: Int): Lista<T> {
    // A negative n throws IllegalArgumentException. An n at or above the size is allowed and
    // yields a full copy.
    require(n >= 0) {"La cantidad requerida $n es inferior a cero" }
    when {
        /* Caso 0: n es 0 y por lo tanto se retorna una lista vacía */
        n == 0 -> return Listas.vacia()

        /* Caso 1: A cantidad de elementos requeridos es mayor o igual a la cantidad de elementos de la lista, se retorna una copia de la lista */
        n >= tam -> return copiar()

        /* Caso 2: Sólo se pide uno y se retorna una lista con un elemento en la primera posición */
        n == 1 -> return Listas.crear(this[0])

        /* Caso 3: Se agregan los primeros n elementos a una nueva lista */
        else -> {
            // Only 2 <= n < tam reaches this branch, so the loop always returns once cont hits n.
            // With 5 elements and n = 3 it copies indices 0, 1 and 2.
            var cont = 0
            val resultado = Listas.vacia<T>()
            for (i in this.indices) {
                resultado.agregarAlFinal(this[i])
                cont++
                if (cont == n)
                    return resultado
            }
            return resultado
        }
    }
}


/**
 * Obtener los últimos n elementos de la lista
 *
 * @param n Cantidad de elementos que se desean obtener
 * @return Lista con los últimos n elementos de la lista
 */
fun <T> Lista<T>.obtenerUltimos(n: Int): Lista<T> {
    // A negative n throws IllegalArgumentException. An n at or above the size is allowed and
    // yields a full copy.
    require(n >= 0) {"La cantidad requerida $n es inferior a cero" }
    when {
        /* Caso 0: n es 0 y por lo tanto se retorna una lista vacía */
        n == 0 -> return Listas.vacia()

        /* Caso 1: A cantidad de elementos requeridos es mayor o igual a la cantidad de elementos de la lista, se retorna una copia de la lista */
        n >= tam -> return copiar()

        /* Caso 2: Sólo se pide uno y se retorna una lista con el elemento de la última posición */
        n == 1 -> return Listas.crear(this[this.tam - 1])

        /* Caso 3: Se agregan los últimos n elementos a una nueva lista */
        else -> {
            val resultado = Listas.vacia<T>()
            // The earlier cases leave 2 <= n < tam here. Starting at tam - n reads exactly n
            // indices: with 5 elements and n = 2 these are 3 and 4.
            for(i in (tam-n) until tam) {
                resultado.agregarAlFinal(this[i])
            }
            return resultado
        }
    }
}


/**
 * Retorna una lista sin los primeros n elementos de la lista original.
 *
 * @param n Cantidad de elementos que se desea eliminar del inicio de la lista.
 * @return Lista con los elementos restantes.
 */
fun <T> Lista<T>.eliminarPrimeros(n: Int): Lista<T> {
    require(n >= 0) { "La cantidad requerida $n es inferior a cero" }
    // The difference is clamped at 0 because obtenerUltimos rejects a negative count. With 5
    // elements, n = 2 keeps the last 3 and n = 9 keeps none.
    return obtenerUltimos((this.tam - n).coerceAtLeast(0))
}


/**
 * Retorna una lista sin los últimos n elementos de la lista original.
 *
 * @param n Cantidad de elementos que se desea eliminar del final de la lista.
 * @return Lista con los elementos restantes.
 */
fun <T> Lista<T>.eliminarUltimos(n: Int): Lista<T> {
    require(n >= 0) { "La cantidad requerida $n es inferior a cero" }
    // The difference is clamped at 0 because obtenerPrimeros rejects a negative count. With 5
    // elements, n = 2 keeps the first 3 and n = 9 keeps none.
    return obtenerPrimeros((this.tam - n).coerceAtLeast(0))
}


/**
 * Devuelve una lista con todos los elementos iniciales que cumplen con el predicado dado.
 *
 * @param predicado La función que se utiliza para filtrar los elementos de tipo T.
 * @return Una nueva Lista con todos los elementos desde el inicio hasta el primer elemento que no cumple el predicado.
 */
fun <T> Lista<T>.obtenerPrimerosMientrasQue(predicado: (T) -> Boolean): Lista<T> {
    val lista = Lista<T>()
    for (i in this.indices) {
        val elem = this[i]
        // The loop stops at the first failing element, so later elements that satisfy the
        // predicate are not included.
        if (predicado(elem))
            lista.agregarAlFinal(elem)
        else
            return lista
    }
    return lista
}


/**
 * Devuelve una lista con todos los elementos finales que cumplen con el predicado dado.
 *
 * @param predicado La función que se utiliza para filtrar los elementos de tipo T.
 * @return Una nueva Lista con los elementos posteriores al último elemento que no cumple el predicado.
 */
fun <T> Lista<T>.obtenerUltimosMientrasQue(predicado: (T) -> Boolean): Lista<T> {
    for (i in this.posicionUltimo downTo 0) {
        if (!predicado(this[i])) {
            // Index i is the last element that fails the predicate, so dropping i + 1 elements
            // leaves only the trailing run. Example: [1, 5, 2, 4] with an even test fails at i =
            // 1, so two are dropped and [2, 4] is returned.
            return this.eliminarPrimeros(i + 1)
        }
    }
    // Reached only when no element fails, so the whole list is returned as a copy.
    return this.copiar()
}


/**
 * Encuentra el primer elemento en la lista que cumple con el predicado dado.
 *
 * @param predicado La función que se utiliza para buscar el primer elemento que cumple con la condición.
 * @return El primer elemento de tipo T que cumple con el predicado,
 * o null si ningún elemento cumple con el predicado.
 */
fun <T> Lista<T>.encontrarPrimero(predicado: (T) -> Boolean): T? {
    for (i in this.indices)
        if (predicado(this[i]))
            // When T is nullable, a null return is ambiguous: a matching null element and no match
            // at all look the same.
            return this[i]

    return null
}


/**
Devuelve el índice del primer elemento en la lista que cumple con el predicado dado.

@param predicado Un predicado para encontrar el primer elemento.
@return El índice del primer elemento que cumple con el predicado, o -1 si ningún elemento cumple con el predicado.
 */
fun <T> Lista<T>.encontrarPosicionPrimero(predicado: (T) -> Boolean): Int {
    for (i in this.indices)
        if (predicado(this[i]))
            return i

    // -1 means no match, so callers must check for it before using the result as an index.
    return -1
}


/**
 * Function to find the last element in the list that satisfies a given predicate.
 * @param predicado
 * @tparam T
 * @return The last element or null
 * */
fun <T> Lista<T>.encontrarUltimo(predicado: (T) -> Boolean): T? {
    for (i in this.indices.reversed()) {
        val elemento = this[i]
        if (predicado(elemento)) return elemento
    }
    return null
}


/**
 * Function to find the position of the last element in the list that satisfies a given predicate.
 * @param predicado
 * @tparam T
 * @return The last position or -1
 * */
fun <T> Lista<T>.encontrarPosicionUltimo(predicado: (T) -> Boolean): Int {
    for (i in this.indices.reversed()) {
        val elemento = this[i]
        if (predicado(elemento)) return i
    }
    // -1 means no match, so callers must check for it before using the result as an index.
    return -1
}


/**
 * Devuelve el número total de elementos en la lista.
 *
 * @return El tamaño de la lista.
 */
fun <T> Lista<T>.contar(): Int {
    return this.tam
}


/**
 * Devuelve el número total de elementos en la lista que cumplen con el predicado dado.
 *
 * @param predicado El predicado a usar para filtrar los elementos.
 * @return El número de elementos que cumplen con el predicado.
 */
fun <T> Lista<T>.contar(predicado: (T) -> Boolean): Int {
    var cont = 0
    for (indice in this.indices) {
        if (predicado(this[indice]))
            cont++
    }
    return cont
}


/**
 * Verifica si todos los elementos en la lista cumplen con la condición dada.
 *
 * @param condicion La función que se utiliza para verificar la condición en todos los elementos.
 * @return `true` si todos los elementos cumplen con la condición, de lo contrario `false`.
 */
fun <T> Lista<T>.todosCumplenCon(condicion: (T) -> Boolean): Boolean {
    // An empty list yields true, since no element can fail.
    for (indice in this.indices) {
        if (!condicion(this[indice]))
            return false
    }

    return true
}


/**
 * Verifica si algún elemento en la lista cumple con la condición dada.
 *
 * @param condicion La función que se utiliza para verificar la condición en los elementos.
 * @return `true` si al menos un elemento cumple con la condición, de lo contrario `false`.
 */
fun <T> Lista<T>.algunElementoCumpleCon(condicion: (T) -> Boolean): Boolean {
    // An empty list yields false, since no element can match.
    for (indice in this.indices) {
        if (condicion(this[indice]))
            return true
    }

    return false
}


/**
 * Verifica si ningún elemento en la lista cumple con la condición dada.
 *
 * @param condicion La función que se utiliza para verificar la condición en los elementos.
 * @return `true` si ningún elemento cumple con la condición, de lo contrario `false`.
 */
fun <T> Lista<T>.ningunElementoCumpleCon(condicion: (T) -> Boolean): Boolean {
    // An empty list yields true, since no element can match.
    for (indice in this.indices) {
        if (condicion(this[indice]))
            return false
    }

    return true
}


/**
 * Encuentra el elemento más grande en la lista.
 *
 * @return El elemento más grande de tipo T si la lista no está vacía, de lo contrario `null`.
 */
fun <T: Comparable<T>> Lista<T>.mayor(): T? {
    if (this.tam == 0) return null
    var mayorElem: T = this[0]
    for (i in 1..this.posicionUltimo) {
        // The strict comparison keeps the first of several equal maxima.
        if (this[i] > mayorElem)
            mayorElem = this[i]
    }

    return mayorElem
}


/**
 * Encuentra el elemento más pequeño en la lista.
 *
 * @return El elemento más pequeño de tipo T si la lista no está vacía, de lo contrario `null`.
 */
fun <T: Comparable<T>> Lista<T>.menor(): T? {
    if (this.tam == 0) return null
    var menorElem: T = this[0]
    for (i in 1..this.posicionUltimo) {
        // The strict comparison keeps the first of several equal minima.
        if (this[i] < menorElem)
            menorElem = this[i]
    }

    return menorElem
}


/**
 * Encuentra el elemento más grande en la lista utilizando un comparador.
 *
 * @param comparador Comparador para definir el criterio de comparación entre los elementos.
 * @return El elemento más grande de tipo T si la lista no está vacía, de lo contrario `null`.
 */
fun <T> Lista<T>.mayorCon(comparador: Comparator<T>): T? {
    if (this.tam == 0) return null
    var mayorElem: T = this[0]
    for (i in 1..this.posicionUltimo) {
        // Only a strictly positive result replaces the current best, so ties keep the earliest
        // element.
        if (comparador.compare(this[i], mayorElem) > 0)
            mayorElem = this[i]
    }

    return mayorElem
}


/**
 * Encuentra el elemento más grande en la lista proyectado por la función selectora.
 *
 * @param selector Función que proyecta cada elemento de tipo T a un valor de tipo R.
 * @return El elemento más grande de tipo T si la lista no está vacía, de lo contrario `null`.
 */
fun <T, R : Comparable<R>> Lista<T>.mayorPor(selector: (T) -> R): T? {
    if (this.tam == 0) return null
    var mayorElem: T = this[0]
    for (i in 1..this.posicionUltimo) {
        // selector is re-evaluated on the current best at every step, so it runs twice per
        // comparison. Because the test is strict, ties keep the earliest element.
        if (selector(mayorElem) < selector(this[i]))
            mayorElem = this[i]
    }

    return mayorElem
}


/**
 * Encuentra el elemento más pequeño en la lista utilizando un comparador.
 *
 * @param comparador Comparador para definir el criterio de comparación entre los elementos.
 * @return El elemento más pequeño de tipo T si la lista no está vacía, de lo contrario `null`.
 */
fun <T> Lista<T>.menorCon(comparador: Comparator<T>): T? {
    if (this.tam == 0) return null
    var menorElem: T = this[0]
    for (i in 1..this.posicionUltimo) {
        // Only a strictly negative result replaces the current best, so ties keep the earliest
        // element.
        if (comparador.compare(this[i], menorElem) < 0) {
            menorElem = this[i]
        }
    }
    return menorElem
}


/**
 * Encuentra el elemento más pequeño en la lista proyectado por la función selectora.
 *
 * @param selector Función que proyecta cada elemento de tipo T a un valor de tipo R.
 * @return El elemento más pequeño de tipo T si la lista no está vacía, de lo contrario `null`.
 */
fun <T, R : Comparable<R>> Lista<T>.menorPor(selector: (T) -> R): T? {
    if (this.tam == 0) return null
    var menorElem: T = this[0]
    for (i in 1..this.posicionUltimo) {
        // selector is re-evaluated on the current best at every step, so it runs twice per
        // comparison. Because the test is strict, ties keep the earliest element.
        if (selector(menorElem) > selector(this[i]))
            menorElem = this[i]
    }
    return menorElem
}


/**
 * Calcula el promedio de una lista de elementos enteros.
 *
 * @param selector Función que selecciona un valor entero de cada elemento de la lista.
 * @return El promedio de los valores seleccionados de los elementos.
 */
fun <T> Lista<T>.promedioDeEnteros(selector: (T) -> Int): Double {
    // Summing into a Double keeps large Int totals from wrapping. An empty list returns 0.0
    // instead of dividing by zero. Example: values 1 and 2 give 1.5.
    var suma = 0.0
    var cont = 0
    for (i in this.indices) {
        suma += selector(this[i])
        cont++
    }
    return if (cont == 0) 0.0 else suma/cont
}


/**
 * Calcula el promedio de una lista de elementos reales.
 *
 * @param selector Función que selecciona un valor real de cada elemento de la lista.
 * @return El promedio de los valores seleccionados de los elementos.
 */
fun <T> Lista<T>.promedioDeReales(selector: (T) -> Double): Double {
    var suma = 0.0
    var cont = 0
    for (i in this.indices) {
        suma += selector(this[i])
        cont++
    }
    return if (cont == 0) 0.0 else suma/cont
}


/**
 * Calcula el promedio de una lista de elementos enteros.
 *
 * @return El promedio de los valores de la lista.
 */
@JvmName("promedioEnteros")
fun Lista<Int>.promedio(): Double {
    // Summing into a Double keeps large Int totals from wrapping. An empty list returns 0.0
    // instead of dividing by zero.
    var suma = 0.0
    var cont = 0
    for (i in this.indices) {
        suma += this[i]
        cont++
    }
    return if (cont == 0) 0.0 else suma/cont
}


/**
 * Calcula el promedio de una lista de elementos reales.
 *
 * @return El promedio de los valores de la lista.
 */
@JvmName("promedioReales")
fun Lista<Double>.promedio(): Double {
    var suma = 0.0
    var cont = 0
    for (i in this.indices) {
        suma += this[i]
        cont++
    }
    return if (cont == 0) 0.0 else suma/cont
}


/**
 * Calcula el porcentaje de elementos que cumplen una condición.
 *
 * @param condicion Predicado que define la condición que deben cumplir los elementos.
 * @return El porcentaje de elementos que cumplen la condición respecto al total de elementos.
 */
fun <T> Lista<T>.porcentaje(condicion: (T) -> Boolean): Double {
    var cont = 0
    for (i in this.indices) {
        if(condicion(this[i]))
            cont++
    }
    return if (this.tam == 0) 0.0 else cont.toDouble()/this.tam*100
}


/**
 * Elimina los elementos repetidos de una lista.
 *
 * @return Una nueva lista que contiene únicamente los elementos únicos de la lista.
 */
fun <T> Lista<T>.eliminarRepetidos(): Lista<T> {
    val respuesta = Listas.vacia<T>()
    for(i in this.indices) {
        val elem = this[i]
        // The first occurrence of each element is kept, in order of first appearance.
        if(!respuesta.contiene(elem))
            respuesta.agregarAlFinal(elem)
    }
    return respuesta
}


/**
 * Elimina los duplicados de la lista basados en un criterio de selección.
 * La función recibe un selector que extrae la "llave" de cada elemento.
 * Si la llave ya ha sido encontrada, ese elemento se elimina.
 *
 * @param selector Función que extrae una llave de tipo `K` de cada elemento de tipo `T`.
 * @return Una nueva lista de tipo `Lista<T>` sin duplicados, basada en el criterio de selección.
 */
fun <T, K> Lista<T>.eliminarRepetidosCon(selector: (T) -> K): Lista<T> {
    val conjunto = Listas.vacia<K>()
    val respuesta = Listas.vacia<T>()
    for(i in this.indices) {
        val elem = this[i]
        // selector runs twice for each kept element, once to test the key and once to store it.
        // The first element with a given key wins, and the original order is kept.
        if(!conjunto.contiene(selector(elem))) {
            conjunto.agregarAlFinal(selector(elem))
            respuesta.agregarAlFinal(elem)
        }
    }
    return respuesta
}


/**
 * Combina esta lista con otra lista, creando una nueva lista de pares de elementos.
 * Los elementos de ambas listas se emparejan en función de su posición en las listas.
 *
 * @param otraLista La otra lista con la cual se combinarán los elementos.
 * @return Una nueva lista de tipo `Lista<Pair<T, R>>`, donde cada par contiene un elemento de cada lista.
 */
fun <T, R> Lista<T>.zipCon(otraLista: Lista<R>): Lista<Pair<T, R>> {
    // Pairs stop at the shorter list, so lists of 3 and 5 elements give 3 pairs and the extra
    // items are ignored.
    val n = min(this.tam, otraLista.tam)
    val list = Listas.vacia<Pair<T, R>>()
    for (i in 0 until n) {
        list.agregarAlFinal(this[i] to otraLista[i])
    }
    return list
}

/**
 * Combina esta lista con una versión desplazada de sí misma, creando una nueva lista de pares de elementos.
 * Los elementos adyacentes en la lista original se empareja, por ejemplo, el primer elemento se empareja con el segundo,
 * el segundo con el tercero, y así sucesivamente.
 *
 * @return Una nueva lista de tipo `Lista<Pair<T, T>>`, donde cada par contiene un elemento adyacente de la lista original.
 */
fun <T> Lista<T>.zipConElSiguiente(): Lista<Pair<T, T>> {
    val lista = Listas.vacia<Pair<T, T>>()
    // For an empty or one-element list ultimo is -1 or 0, so the range is empty and no pairs are
    // produced. Example: a, b, c gives (a, b) and (b, c).
    val ultimo = this.tam - 1
    for(i in 0 until ultimo) {
        lista.agregarAlFinal(this[i] to this[i+1])
    }
    return lista
}


/**
 * Agrupa los elementos de la lista en un mapa, basado en una función de selección de llave.
 *
 * @param selectorLlave Función que define la llave para agrupar cada elemento de la lista.
 * @return El mapa con las llaves y sus correspondientes listas de elementos.
 */
fun<T, K: Comparable<K>> Lista<T>.agruparPor(
    selectorLlave: (T) -> K
): Diccionario<K, Lista<T>> {
    val destinacion = Diccionario<K, Lista<T>>()
    this.recorrer {
        val llave = selectorLlave(it)
        // buscar returning null means the key has no group yet, so a fresh empty list is stored
        // under that key. Inside also, it names that new list, not the element being grouped.
        val lista = destinacion.buscar(llave)
            ?: listaVacia<T>().also {
                destinacion.agregar(llave, it)
            }
        // Both paths reach here holding the list for this key, so each element is appended exactly
        // once, including the first element of a new group.
        lista.agregarAlFinal(it)
    }
    return destinacion
}


/**
 * Transforma los elementos de la lista en pares de llave-valor y los agrega a un mapa.
 *
 * @param transformador Función que transforma un elemento en un par de llave-valor.
 * @return El mapa con las llaves y valores generados.
 */
fun<T, K: Comparable<K>, V> Lista<T>.asociar(
    transformador: (T) -> Pair<K, V>
): Diccionario<K, V> {
    val destinacion = diccionarioVacio<K, V>()
    this.recorrer {
        destinacion.agregar(transformador(it))
    }
    return destinacion
}


/**
 * Agrupa los elementos de la lista en un mapa, utilizando la función de selección de llave.
 *
 * @param selector Función que genera la llave para cada elemento.
 * @return El mapa con las llaves y los elementos correspondientes.
 */
fun<T, K: Comparable<K>> Lista<T>.asociarPor(
    selector: (T) -> K
): Diccionario<K, T> {
    val destinacion = diccionarioVacio<K, T>()
    this.recorrer {
        destinacion.agregar(selector(it), it)
    }
    return destinacion
}


/**
 * Transforma los elementos de la lista en valores utilizando una función proporcionada.
 *
 * @param selectorValores Función que transforma cada elemento en un valor.
 * @return El mapa con las llaves y los valores generados.
 */
fun<K: Comparable<K>, V> Lista<K>.asociarCon(
    selectorValores: (K) -> V
): Diccionario<K, V> {
    val destinacion = diccionarioVacio<K, V>()
    this.recorrer {
        destinacion.agregar(it, selectorValores(it))
    }
    return destinacion
}
