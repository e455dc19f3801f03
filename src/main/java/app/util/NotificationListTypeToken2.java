package app.util;

import com.google.gson.reflect.TypeToken;
import com.evlaza.sdk.model.NotificationData;

import java.util.List;

/**
 * Allows the conversion from JSON to List<{@link com.evlaza.sdk.model.NotificationData}>.
 *
 */
public final class NotificationListTypeToken2 extends TypeToken<List<NotificationData>> {
}
