/*
 * JUnit checks for InfoImpExp: export writes nested objects of string arrays, import keeps
 * non-string elements as JSON text, and bad input gives None.
 */
package org.fendato.infie

import org.junit.Assert.assertEquals
import org.junit.Test

class InfoImpExpTest {
  @Test def exportWritesObjectsOfStringArrays(): Unit =
    assertEquals("""{"ann":{"roles":["admin","dev"]}}""",
      InfoImpExp.map2Json(Map("ann" -> Map("roles" -> Set("admin", "dev")))))

  @Test def importKeepsNonStringElementsAsJsonText(): Unit =
    assertEquals(Some(Map("ann" -> Map("roles" -> Set("admin")), "bob" -> Map("ids" -> Set("5")))),
      InfoImpExp.json2Map("""{"ann":{"roles":["admin"]},"bob":{"ids":[5]}}"""))

  @Test def importGivesNoneOnParseOrStructureError(): Unit =
    // Covers truncated JSON, a top-level array, a non-object inner value and a non-array leaf;
    // each input doubles as the assertion message.
    for (bad <- Seq("{", "[]", """{"ann":1}""", """{"ann":{"roles":"admin"}}"""))
      assertEquals(bad, None, InfoImpExp.json2Map(bad))
}
