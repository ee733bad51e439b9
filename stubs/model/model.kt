// Stand-ins for DivKit-like div model classes (not served): only the members this app's code uses.
package model

import expression.Resolver

/** A node of the div tree. */
abstract class Div

/** Holds a div. */
class DivHolder(private val div: Div) {
    fun value(): Div = div
}

/** A child div with the condition it is resolved with. */
class DivItem(val item: DivHolder, val activeCondition: Resolver)

/** A grid cell; slot is empty when the cell holds no div. */
class GridCell(val slot: DivHolder?)

class Player(val id: String) : Div()

class Container(val items: List<DivItem>) : Div()

class Row(val items: List<DivItem>) : Div()

class Flow(val items: List<DivItem>) : Div()

class Pager(val items: List<DivHolder>) : Div()

class Stack(val children: List<DivItem>) : Div()

class Tabs(val children: List<DivHolder>?) : Div()

class Grid(val children: List<GridCell>) : Div()

/** How a video fills its view. */
open class VideoScale
