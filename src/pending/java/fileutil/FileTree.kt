/*
 * Walks a file tree lazily, handing out files and directories one at a time through an iterator.
 * The iterator keeps a stack of nodes, and each node hands out files from one directory or a
 * single file. A subdirectory it hands out is pushed as a new node, and an exhausted node is
 * popped, which gives a depth-first walk. Whether a directory comes before or after its contents
 * depends on the node kind that createNode picks from order.
 */
package fileutil

import androidx.datastore.preferences.protobuf.m0_2
import iterators.IteratorState
import iterators.LazyIterator
import sequences.ItemSequence
import java.io.File
import java.util.ArrayDeque

class FileTree(val root: File) : ItemSequence<File> {
    /**
     * Declared as a val and never reassigned, so every iterator of this tree uses the same node
     * kind.
     */
    val order: TraversalOrder = TraversalOrder.BOTTOM_UP

    override fun iterator(): Iterator<File> = FileTreeIterator()

    abstract class Node(val root: File) {
        abstract fun nextFile(): File?
    }

    abstract class DirectoryNode(root: File) : Node(root)

    inner class FileTreeIterator : LazyIterator<File>() {
        /**
         * Only the top node is read; the nodes below it are the enclosing directories still being
         * walked.
         */
        val stack: ArrayDeque<Node>

        /**
         * A root that is neither a directory nor a file, such as a missing path, yields an empty
         * walk.
         */
        init {
            state = IteratorState.NotReady
            stack = ArrayDeque()
            if (root.isDirectory) {
                stack.push(createNode(root))
            } else if (root.isFile) {
                stack.push(SingleFileNode(root))
            } else {
                state = IteratorState.Done
            }
        }

        // Takes the next file from the node on top of the stack. A directory other than that
        // node's own root gets a node of its own, and a node with nothing left is dropped, so the
        // walk ends when the stack is empty.
        override fun computeNext() {
            while (true) {
                val top = stack.peek()
                if (top == null) {
                    done()
                    return
                }
                val file = top.nextFile()
                if (file == null) {
                    stack.pop()
                } else if (file == top.root || !file.isDirectory) {
                    setNext(file)
                    return
                } else {
                    stack.push(createNode(file))
                }
            }
        }

        // Picks the directory node kind by the position of the traversal order.
        fun createNode(root: File): DirectoryNode {
            return when (order.ordinal) {
                0 -> RootFirstNode(root)
                1 -> ChildrenFirstNode(root)
                else -> throw m0_2(0)
            }
        }

        // Returns the children of the directory before the directory itself.
        inner class ChildrenFirstNode(rootDir: File) : DirectoryNode(rootDir) {
            var rootVisited = false
            var children: Array<File>? = null
            var childIndex = 0
            /**
             * listFiles returns null for an unreadable directory; this flag keeps the node from
             * listing again and lets it go straight to returning its root.
             */
            var childrenUnreadable = false

            override fun nextFile(): File? {
                if (!childrenUnreadable && children == null) {
                    children = root.listFiles()
                    if (children == null) {
                        childrenUnreadable = true
                    }
                }

                val c = children
                if (c != null && childIndex < c.size) {
                    return c[childIndex++]
                }

                if (!rootVisited) {
                    rootVisited = true
                    return root
                }

                return null
            }
        }

        inner class SingleFileNode(rootFile: File) : Node(rootFile) {
            var visited = false

            override fun nextFile(): File? = if (visited) {
                null
            } else {
                visited = true
                root
            }
        }

        // Returns the directory itself before its children.
        inner class RootFirstNode(rootDir: File) : DirectoryNode(rootDir) {
            var rootVisited = false
            var children: Array<File>? = null
            var childIndex = 0

            override fun nextFile(): File? = if (!rootVisited) {
                rootVisited = true
                root
            } else if (children == null || childIndex < children!!.size) {
                if (children == null) {
                    children = root.listFiles()

                    // An empty or unlistable directory ends the node here, and computeNext then
                    // pops it.
                    if (children == null || children!!.isEmpty()) {
                        null
                    } else {
                        children!![childIndex++]
                    }
                } else {
                    children!![childIndex++]
                }
            } else {
                null
            }
        }
    }
}
