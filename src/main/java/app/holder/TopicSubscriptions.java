package app.holder;

import java.util.Iterator;
import java.util.Set;

import util.StringPair;

public final class TopicSubscriptions {

    public final String summary;
    public final MessagingLock store;

    public TopicSubscriptions(Set set, MessagingLock lock) {
        this.summary = joinPairs(set);
        this.store = lock;
    }

    /**
     * Formats each pair as first/second separated by single spaces, for example "a/b c/d"; an
     * empty set gives "". Every element must be a StringPair.
     */
    public static String joinPairs(Set set) {
        StringBuilder stringBuilder = new StringBuilder();

        for (Iterator it = set.iterator(); it.hasNext(); ) {
            StringPair pair = (StringPair) it.next();
            stringBuilder.append(pair.first).append('/').append(pair.second);
            if (it.hasNext()) {
                stringBuilder.append(' ');
            }
        }

        return stringBuilder.toString();
    }

    /**
     * The summary is fixed at construction, while store items are read fresh on each call.
     */
    public final String describe() {
        String str = summary;

        if (store.getItems().isEmpty()) {
            return str;
        }

        final Set items = store.getItems();

        return str + " " + joinPairs(items);
    }
}
