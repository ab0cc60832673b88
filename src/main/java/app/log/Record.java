/*
 * Mutable holder of a type code with optional text, JSONArray payload, count and index (default
 * -1).
 */
package app.log;

import org.json.JSONArray;

public final class Record {
  public String text;
  public Object payload;
  public int count;
  public int type, index = -1;

  public Record(int type) {
    this.type = type;
  }

  public Record(int type, JSONArray data) {
    this.type = type;
    payload = data;
  }
}
