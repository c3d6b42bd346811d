/*
 * Supplies sample data sets: lists read from CSV and properties files under ./data, fixed in-code
 * lists, hand-built trees and dictionaries. The CSV readers follow one pattern: they parse with a
 * header row, map each record to an object and append it in file order. On any exception they
 * print the trace and return whatever was read up to that point. The tree builders for verbs,
 * Punto, Perro, Persona and Producto pass a list to crearArbolBinarioCompleto. The dictionary
 * builders key a freshly read list by name or code.
 */
package ean.pruebas

import ean.colecciones.Arbin
import ean.colecciones.Lista
import ean.colecciones.NodoArbin
import ean.colecciones.Diccionario
import ean.colecciones.asociarPor
import ean.colecciones.crearLista
import ean.colecciones.diccionarioVacio
import ean.colecciones.listaVacia
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.Properties
import org.apache.commons.csv.CSVFormat
import org.apache.commons.csv.CSVParser

object Pruebas
{
    fun listaDePersonas(): Lista<Persona>
    {
        val p = listaVacia<Persona>()
        // Declared outside the try so finally can close the reader even when parsing fails midway;
        // it stays null if opening the file throws.
        var datos: FileReader? = null

        try
        {
            val rutaArchivoPersonas = "./data/Personas.csv"
            val file = File(rutaArchivoPersonas)
            datos = FileReader(file)
            // withHeader() takes the first record as column names, so the loop sees only data rows
            // and fields are looked up by header text.
            val registros = CSVParser(datos, CSVFormat.DEFAULT.withHeader())
            var persona: Persona
            for (registro in registros)
            {
                // la cabecera de la primera columna trae la marca BOM del archivo
                val cedula = registro["\uFEFFCédula"].toInt()
                val edad = registro["Edad"].toInt()
                // Any Genero value other than "0", including an empty field, becomes "F".
                val genero = if(registro["Genero"] == "0") "M" else "F"
                val hijos = registro["No de hijos"].toInt()
                // Codes outside 1 to 4, or non-numeric text, fall through to NINGUNO.
                val educacion = when(registro["Nivel Educativo"])
                {
                    "1" -> "PRIMARIA"
                    "2" -> "SECUNDARIA"
                    "3" -> "PREGRADO"
                    "4" -> "POSTGRADO"
                    else -> "NINGUNO"
                }
                val estrato = registro["Estrato Socio"].toInt()
                val ingresos = registro["Ingresos"].toInt()
                val peso = registro["Peso"].toInt()
                val talla = registro["Talla"].toInt()
                // Each flag is true only for the exact text "1"; any other value gives false.
                val fuma = registro["Fuma"] == "1"
                val lentes = registro["Lentes"] == "1"
                val casa = registro["Casa propia"] == "1"
                val automovil = registro["Automovil"] == "1"

                persona = Persona(cedula, edad, genero, hijos, educacion, estrato, ingresos, peso, talla, fuma, lentes, casa, automovil)
                p.agregarAlFinal(persona)
            }
        }
        catch(ex: Exception)
        {
            // Any exception, such as a non-numeric field, stops reading at that record; persons
            // already appended are still returned.
            ex.printStackTrace()
        }
        finally
        {
            datos?.close()
        }

        return p
    }

    @Throws(IOException::class)
    fun listaDePerros(): Lista<Perro>
    {
        var p = listaVacia<Perro>()

        val propiedades = Properties()
        // use closes the reader after loading even if load throws; the IOException then leaves the
        // method, since nothing here catches it.
        FileReader("./data/perros.txt").use { propiedades.load(it) }

        var dato: String
        var aux: String

        dato = "total.perros"
        aux = propiedades.getProperty(dato)
        // A missing total.perros key or a non-numeric value throws here; a count of 0 or less
        // makes the loop below run zero times.
        val cantidad = aux.toInt()

        // Entries are read by keys perro1.x through perroN.x, so the file must number them
        // contiguously from 1.
        for (i in 1..cantidad)
        {
            dato = "perro${i}.placa"
            val placa: String? = propiedades.getProperty(dato)
            dato = "perro${i}.nombre"
            val nombre: String = propiedades.getProperty(dato)
            dato = "perro${i}.raza"
            val raza: String = propiedades.getProperty(dato)
            dato = "perro${i}.puntos"
            aux = propiedades.getProperty(dato)
            val puntos = aux.toInt()
            dato = "perro${i}.edad"
            aux = propiedades.getProperty(dato)
            val edad = aux.toInt()

            // A dog without a placa key is skipped, but its other keys have already been read, so
            // they must still be present and puntos and edad must be numeric.
            if(placa != null)
            {
                val pe = Perro(placa, nombre, raza, edad, puntos)
                p.agregarAlFinal(pe)
            }
        }

        return p
    }

    // Builds a fixed 11-node tree whose deepest node, K, is at level 4, by nesting NodoArbin
    // constructors.
    fun arbolDeLetras() : Arbin<String>
    {
        val arbol = Arbin<String>()

        /*a
            / \
           b   c
          /\   /\
         d  e f  -
        /\ /\ /\
        g h i -j -
             / \
             -  k
               /\
               - -*/
        arbol.raiz = NodoArbin("A", //nivel 0
            NodoArbin("B", //nivel 1
                NodoArbin("D", //nivel 2
                    NodoArbin("G") //nivel 3
                ),
                NodoArbin("E", //nivel 2
                    NodoArbin("H"), //nivel 3
                    NodoArbin("I")
                )
            ),
            NodoArbin("C", //nivel 1
                null,
                NodoArbin("F", //nivel 2
                    NodoArbin("J", //nivel 3
                        null,
                        NodoArbin("K")) //nivel 4
                )
            )
        )

        return arbol
    }

    fun arbolDeNumeros() : Arbin<Int>
    {
        val arbol = Arbin<Int>()

        /*                60
                         / \
                        41  74
                       / \   / \
                     16   53 65 -
                    / \     / \ \
                   -  25   46  55  63  70
                          / \      / \
                         42 -     62  64*/
        arbol.raiz = NodoArbin(60, //nivel 0
            NodoArbin(41, //nivel 1
                NodoArbin(16, //nivel 2
                    null,
                    NodoArbin(25)), //nivel 3
                NodoArbin(53, //nivel 2
                    NodoArbin(46, //nivel 3
                        NodoArbin(42)), //nivel 4
                    NodoArbin(55))
            ),
            NodoArbin(74, //nivel 1
                NodoArbin(65, //nivel 2
                    NodoArbin(63, //nivel 3
                        NodoArbin(62), //nivel 4
                        NodoArbin(64)),
                    NodoArbin(70)),
                null
            )
        )

        return arbol
    }

    //completo
    fun arbolDeVerbos() : Arbin<String>
    {
        // With 11 verbs, index i gets children 2i+1 and 2i+2: comer is the root, tener (3) has
        // pedir and sanar, and sufrir (4) has mecer and adolecer.
        val verbos = crearLista("comer", "cenar", "partir", "tener", "sufrir", "internacionalizar", "exponer", "pedir", "sanar", "mecer", "adolecer")
        return crearArbolBinarioCompleto(verbos)
    }

    //completo
    fun arbolDePuntos() : Arbin<Punto>
    {
        val puntos = crearLista(
            Punto(15.0, -10.0),
            Punto(5.0, 4.0),
            Punto(-3.0, 15.0),
            Punto(-8.0, -30.0),
            Punto(-7.0, 25.0),
            Punto(6.0, -70.0),
            Punto(9.0, 10.0),
            Punto(-8.0, -61.0),
            Punto(90.0, -80.0),
            Punto(-75.0, -80.0),
            Punto(45.0, -77.0),
            Punto(3.0,4.0)
        )
        // With 12 points, index 11, Punto(3.0, 4.0), becomes the left child of index 5, Punto(6.0,
        // -70.0), which gets no right child because index 12 does not exist.
        return crearArbolBinarioCompleto(puntos)
    }

    fun listaDeProductos() : Lista<Producto>
    {
        return crearLista(
            Producto("Papa", 300.0, 11),
            Producto("Carne", 120.0, 26),
            Producto("Café", 85.0, 14),
            Producto("Agua", 311.0, 7),
            Producto("Pollo", 179.0, 18),
            Producto("Queso", 217.5, 15),
            Producto("Banana", 189.0, 33),
            Producto("Pescado", 61.0, 76),
            Producto("Jamón", 309.0, 114),
            Producto("Brocoli", 166.0, 89),
            Producto("Naranja", 11.0, 8)
        )
    }

    @Throws(IOException::class)
    fun arbolDePerros() : Arbin<Perro>
    {
        // IOException from reading perros.txt reaches the caller here.
        val perros = listaDePerros()
        return crearArbolBinarioCompleto(perros)
    }

    fun arbolDePersonas() : Arbin<Persona>
    {
        // crearArbolBinarioCompleto reads index 0, so it needs at least one person; a missing or
        // unreadable CSV gives an empty list here.
        val p = listaDePersonas()
        return crearArbolBinarioCompleto(p)
    }

    fun arbolDeProductos() : Arbin<Producto>
    {
        val productos = listaDeProductos()
        return crearArbolBinarioCompleto(productos)
    }

    fun diccionarioDeProductos() : Diccionario<String, Producto>
    {
        val lp = listaDeProductos()
        val dict = diccionarioVacio<String, Producto>()
        for(i in lp.indices)
        {
            // Products are keyed by nombre; the 11 names in listaDeProductos are all distinct, so
            // no key is written twice.
            dict[lp[i].nombre] = lp[i]
        }
        return dict
    }

    fun leerArchivoDepartamentos(): Lista<Departamento>
    {
        val lista: Lista<Departamento> = listaVacia()
        var datos: FileReader? = null
        try
        {
            val file = File("./data/departamentos.csv")
            datos = FileReader(file)
            // Same header handling as listaDePersonas, but fields are read by column position, so
            // the CSV must keep its columns in this order.
            val registros = CSVParser(datos, CSVFormat.DEFAULT.withHeader())
            for (row in registros)
            {
                val nombre = row[0]
                val poblacion = row[4].toInt()
                val superficie = row[3].toDouble()
                val densidad = row[5].toDouble()
                val IDH = row[6].toDouble()
                val añoCreacion = row[7].toInt()
                val región = row[8]
                val dpto = Departamento(nombre, poblacion, superficie, densidad, IDH, añoCreacion, región)
                lista.agregarAlFinal(dpto)
            }
        }
        catch(ex: Exception)
        {
            // On a missing file or a bad row, the departments read so far are returned.
            ex.printStackTrace()
        }
        finally
        {
            datos?.close()
        }
        return lista
    }

    fun leerArchivoMunicipios() : Lista<Municipio>
    {
        val lista: Lista<Municipio> = listaVacia()
        var datos: FileReader? = null
        try
        {
            val file = File("./data/municipios.csv")
            datos = FileReader(file)
            val rows = CSVParser(datos, CSVFormat.DEFAULT.withHeader())
            for(row in rows)
            {
                val codigo = row[0].toInt()
                val nombre = row[1]
                val departamento = row[4]
                val poblacionUrbana = row[2].toInt()
                val poblacionRural = row[3].toInt()
                // Only a value parsing to exactly 1 marks a capital; other integers give false and
                // a non-integer ends the read.
                val esCapital = row[5].toInt() == 1
                val mun = Municipio(codigo, nombre, departamento, poblacionUrbana, poblacionRural, esCapital)
                lista.agregarAlFinal(mun)
            }
        }
        catch(ex: Exception)
        {
            ex.printStackTrace()
        }
        finally
        {
            datos?.close()
        }
        return lista
    }

    fun diccionarioDeDepartamentos() : Diccionario<String, Departamento>
    {
        val ld = leerArchivoDepartamentos()
        // Keyed by department nombre through asociarPor.
        return ld.asociarPor { it.nombre }
    }

    fun diccionarioDeMunicipios() : Diccionario<Int, Municipio>
    {
        val lm = leerArchivoMunicipios()
        // Keyed by the numeric municipality codigo.
        return lm.asociarPor { it.codigo }
    }



}
