/*
 * Exercises the merged mapper: a tagged layout inflates into its binding, views with a missing or
 * mismatched tag fail, an unknown layout id yields null, and getLayoutId maps tag strings to ids
 * with 0 for unknown or null.
 */
package com.evlaza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;

import com.evlaza.sdk.databinding.DialogNetErrorBindingImpl;

import org.junit.Test;

public class DataBinderMapperTest extends AppTest {
  @Test
  public void mapsTaggedLayoutsToTheirBindings() {
    DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    View view = LayoutInflater.from(app).inflate(R.layout.dialog_net_error, null);
    DialogNetErrorBindingImpl binding =
        (DialogNetErrorBindingImpl) mapper.getDataBinder(null, view, R.layout.dialog_net_error);
    assertSame(view.findViewById(R.id.btn_agree), binding.btnAgree);

    View other = new View(app);
    RuntimeException noTag = assertThrows(RuntimeException.class,
        () -> mapper.getDataBinder(null, other, R.layout.game_window));
    // Comparing the exact class checks for a plain RuntimeException, not a subclass such as the
    // IllegalArgumentException expected below.
    assertEquals(RuntimeException.class, noTag.getClass());
    // A tag naming another layout makes the game_window request fail with
    // IllegalArgumentException.
    other.setTag("layout/dialog_net_error_0");
    assertThrows(IllegalArgumentException.class,
        () -> mapper.getDataBinder(null, other, R.layout.game_window));
    // A layout id the mapper does not know gives null.
    assertNull(mapper.getDataBinder(null, other, android.R.layout.simple_list_item_1));

    assertEquals(R.layout.game_window, mapper.getLayoutId("layout/game_window_0"));
    assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
    assertEquals(0, mapper.getLayoutId(null));
  }
}
