package ean.pruebas

import ean.colecciones.agruparPor
import ean.colecciones.filtrar
import ean.colecciones.mayorPor
import ean.colecciones.ordenarCon
import ean.colecciones.promedioDeEnteros
import ean.colecciones.seleccionar

/**
 * Ejemplo de uso: carga los datos de muestra de data/ y les aplica
 * algunas funciones de ean.colecciones. Se ejecuta desde la raíz del proyecto.
 */
fun main()
{
    val productos = Pruebas.listaDeProductos()
    println("Productos por precio: ${productos.ordenarCon(compareBy { it.precio }).seleccionar { it.nombre }}")
    println("Productos de menos de 100: ${productos.filtrar { it.precio < 100.0 }.seleccionar { it.nombre }}")
    println("Precio del queso: ${Pruebas.diccionarioDeProductos()["Queso"]?.precio}")

    val personas = Pruebas.listaDePersonas()
    println("Edad promedio de las personas: ${personas.promedioDeEnteros { it.edad }}")
    println("Personas por nivel educativo:")
    personas.agruparPor { it.educacion }.recorrer { nivel, grupo -> println("  $nivel: ${grupo.tam}") }

    val departamentos = Pruebas.leerArchivoDepartamentos()
    println("Departamento más poblado: ${departamentos.mayorPor { it.poblacion }?.nombre}")
    println("Capitales: ${Pruebas.leerArchivoMunicipios().filtrar { it.esCapital }.seleccionar { it.nombre }}")
}
