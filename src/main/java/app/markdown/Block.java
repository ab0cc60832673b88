/*
 * Commonmark CustomNode subclass declaring no fields or methods of its own.
 */
package app.markdown;

import org.commonmark.node.CustomNode;

public final class Block extends CustomNode {}
