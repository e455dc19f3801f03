package app.util;

import com.google.gson.reflect.TypeToken;
import com.evlaza.sdk.model.NotificationData;

import java.util.List;

/**
 * Allows the conversion from JSON to List<{@link NotificationData}>.
 *
 */
public final class NotificationListTypeToken3 extends TypeToken<List<NotificationData>> {
}
