package app.markdown;

import org.commonmark.node.CustomNode;

import org.commonmark.ext.gfm.tables.TableCell;

/**
 * A custom table cell with alignment.
 */
public final class TableCellNode extends CustomNode {
  /**
   * No default is assigned, so alignment is null until set.
   */
  public TableCell.Alignment alignment;
  public boolean header;
}
