package app.markdown;

import nodes.CustomNode;

/**
 * Adds nothing to CustomNode; serves only as a distinct node type.
 */
public final class Leaf extends CustomNode {}
