/*
 * Holds the six values MediaMessageView.bind takes, in the same order.
 */
package app.adapters;

import java.util.List;

public record MediaMessageItem(String mediaSource, MediaFilterType filterType, List<String> mediaItems,
                               String senderJid, String ownerJid, boolean isEnabled) {
}
