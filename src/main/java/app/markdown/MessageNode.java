package app.markdown;

import com.google.firebase.messaging.o00Ooo_2;

import nodes.CustomBlock;
import nodes.Visitor;

public final class MessageNode extends CustomBlock {

  /**
   * The visitor is cast, so any other Visitor type throws ClassCastException.
   */
  @Override
  public void accept(Visitor visitor) {
    ((o00Ooo_2) visitor).OooOOOO(this);
  }
}
