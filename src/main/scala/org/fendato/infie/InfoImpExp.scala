/*
 * Converts a map of named Info tables to and from a two-level JSON object whose leaf values are
 * string arrays; json2Map reverses map2Json and turns any failure into None.
 */
package org.fendato.infie

import play.api.libs.json.{JsArray, JsObject, JsString, JsValue, Json}

import scala.util.Try

object InfoImpExp {
  type Info = Map[String, Set[String]]

  def map2Json(map: Map[String, Info]): String = {
    val objects: Map[String, JsObject] = map.map {
      case (k, v) => {
        val arrays: Map[String, JsArray] = v.map {
          case (key, values) =>
            (key, new JsArray(values.map(JsString).toArray))
        }
        (k, new JsObject(arrays))
      }
    }

    Json.stringify(new JsObject(objects))
  }

  // Any parse or structure error yields None
  def json2Map(jsonStr: String): Option[Map[String, Info]] = {
    Try {
      val json: JsObject = Json.parse(jsonStr).asInstanceOf[JsObject]
      // This cast does not check member types, so a member that is not an object throws only when
      // its fields are read below, still inside Try.
      val objects: Map[String, JsObject] = json.value.toMap
        .asInstanceOf[Map[String, JsObject]]

      objects.map {
        case (k, v) =>
          val arrays: Map[String, JsArray] = v.value.toMap
            .asInstanceOf[Map[String, JsArray]]
          val info: Info = arrays.map {
            case (key, values) =>
              // toSet drops repeated entries, so ["a","a"] reads back as Set("a").
              val elements: Set[JsValue] = values.value.toSet
              val strings: Set[String] = elements.map {
                case JsString(str) => str
                // Non-string elements keep their JSON text, so the number 5 becomes "5".
                case other => other.toString()
              }
              (key, strings)
          }
          (k, info)
      }
    }.toOption
  }
}
