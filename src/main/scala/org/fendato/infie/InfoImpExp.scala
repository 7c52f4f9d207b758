package org.fendato.infie

import play.api.libs.json.{JsArray, JsObject, JsString, JsValue, Json}

import scala.util.Try

object InfoImpExp {
  type Info = Map[String, Set[String]]

  def map2Json(map: Map[String, Info]): String = {
    val map1: Map[String, JsObject] = map.map {
      case (k, v) => {
        val map2: Map[String, JsArray] = v.map {
          case (k2, v2) =>
            (k2, new JsArray(v2.map(JsString).toArray))
        }
        (k, new JsObject(map2))
      }
    }

    Json.stringify(new JsObject(map1))
  }

  // Any parse or structure error yields None
  def json2Map(jsonStr: String): Option[Map[String, Info]] = {
    Try {
      val json: JsObject = Json.parse(jsonStr).asInstanceOf[JsObject]
      // The cast is unchecked because of erasure; a non-object value only fails when its fields
      // are read below, still inside Try, so it yields None.
      val value1: Map[String, JsObject] = json.value.toMap
        .asInstanceOf[Map[String, JsObject]]

      value1.map {
        case (k, v) =>
          val value2: Map[String, JsArray] = v.value.toMap
            .asInstanceOf[Map[String, JsArray]]
          val info: Info = value2.map {
            case (k2, v2) =>
              val set1: Set[JsValue] = v2.value.toSet
              val set2: Set[String] = set1.map {
                case JsString(str) => str
                // Non-string elements are kept as their JSON text (5 becomes "5") rather than
                // failing.
                case other => other.toString()
              }
              (k2, set2)
          }
          (k, info)
      }
    }.toOption
  }
}
