/*
 * Parses stdin as an info map, then prints it and its JSON re-export, or prints a failure notice.
 */
package org.fendato.infie

import scala.io.Source

object Example {
  def main(args: Array[String]): Unit =
    InfoImpExp.json2Map(Source.stdin.mkString) match {
      case Some(map) =>
        println(map)
        println(InfoImpExp.map2Json(map))
      case None => println("The input is not an info map.")
    }
}
