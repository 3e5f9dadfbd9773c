package com.ralnenix.appkit.nativeui.api.lascana

/**
 * The variants of a product as a tree of their dimension values, written from ModelMapping (its
 * only user): each path from the root through one value per dimension ends in the id of the
 * variant with these values.
 */
object VariantsTree {
    sealed class Node {
        /**
         * A node with further values below it; [children] keeps the order values were inserted in.
         */
        abstract class WithChildren : Node() {
            val children = linkedMapOf<String, Node>()
        }

        class Root : WithChildren() {
            /**
             * Inserts one variant: [idAndValues] holds the variant id first, then its value for
             * each dimension.
             */
            fun insert(idAndValues: List<String>) {
                val id = idAndValues.firstOrNull() ?: return
                val values = idAndValues.drop(1)
                var node: WithChildren = this
                values.forEachIndexed { index, value ->
                    if (index == values.lastIndex) {
                        node.children[value] = VariantId(id)
                    } else {
                        node = node.children.getOrPut(value) { Value() } as? WithChildren ?: return
                    }
                }
            }
        }

        class Value : WithChildren()

        data class VariantId(val id: String) : Node()
    }
}

/**
 * The node reached from [tree] along [values], one value per dimension; null when no variant has
 * these values.
 */
private fun walk(tree: VariantsTree.Node, values: List<String>): VariantsTree.Node? =
    values.fold<String, VariantsTree.Node?>(tree) { node, value ->
        (node as? VariantsTree.Node.WithChildren)?.children?.get(value)
    }

/**
 * The node below the values chosen for the leading dimensions; its children are the values offered
 * for the next dimension.
 */
fun findDimensionValuesFor(tree: VariantsTree.Node, values: List<String>): VariantsTree.Node? = walk(tree, values)

/**
 * The node at the end of a complete value path: a [VariantsTree.Node.VariantId] when a variant has
 * exactly these values.
 */
fun findVariantIdFor(tree: VariantsTree.Node, values: List<String>): VariantsTree.Node? = walk(tree, values)
