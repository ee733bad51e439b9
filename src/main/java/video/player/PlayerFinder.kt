/*
 * Searches a div tree depth first for the Player with a given id, returning the first match in
 * child order, or null. firstNotNullOfOrNull stops at the first non-null result, so later siblings
 * are not visited once a match is found. For Container, Row and Flow, the children come from b_2
 * calls given the current activeCondition, and each child's own activeCondition is passed down;
 * Pager, Stack, Tabs and Grid pass the parent's condition down unchanged.
 */
package video.player

import android.support.v4.media.session.b_2
import expression.Resolver
import model.Container
import model.Div
import model.Flow
import model.Grid
import model.Pager
import model.Player
import model.Row
import model.Stack
import model.Tabs

class PlayerFinder(val root: PlayerRoot) {

    // Depth-first search of the div tree for the player with the given id
    fun findPlayer(
        div: Div,
        playerId: String,
        activeCondition: Resolver,
    ): Player? {
        // A Player is a leaf: a different id yields null without searching further. Div types not
        // listed here also yield null.
        return when (div) {
            is Player -> if (div.id == playerId) div else null
            is Container -> b_2.g(div, activeCondition).firstNotNullOfOrNull {
                findPlayer(
                    div = it.item.value(),
                    playerId = playerId,
                    activeCondition = it.activeCondition,
                )
            }

            is Row -> b_2.f(div, activeCondition).firstNotNullOfOrNull {
                findPlayer(
                    div = it.item.value(),
                    playerId = playerId,
                    activeCondition = it.activeCondition,
                )
            }

            is Pager -> b_2.N(div).firstNotNullOfOrNull {
                findPlayer(
                    div = it.value(),
                    playerId = playerId,
                    activeCondition = activeCondition,
                )
            }

            is Flow -> b_2.h(div, activeCondition).firstNotNullOfOrNull {
                findPlayer(
                    div = it.item.value(),
                    playerId = playerId,
                    activeCondition = it.activeCondition,
                )
            }

            is Stack -> div.children.firstNotNullOfOrNull {
                findPlayer(
                    div = it.item.value(),
                    playerId = playerId,
                    activeCondition = activeCondition,
                )
            }

            is Tabs -> div.children?.firstNotNullOfOrNull {
                // Tabs whose children list is null yield null through the safe call.
                findPlayer(
                    div = it.value(),
                    playerId = playerId,
                    activeCondition = activeCondition,
                )
            }

            is Grid -> div.children.firstNotNullOfOrNull {
                // Grid slots that are null, or whose value is null, are skipped without ending the
                // search.
                it.slot?.value()?.let { slotDiv ->
                    findPlayer(
                        div = slotDiv,
                        playerId = playerId,
                        activeCondition = activeCondition,
                    )
                }
            }

            else -> null
        }
    }
}
