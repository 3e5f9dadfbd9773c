/*
 * Wraps a stored one-argument function as a no-argument callback. When invoked, it reads one
 * string out of the stored button content, passes that string to the function and returns Unit.
 * The classId field decides which content subtype is assumed, so the content must match it or the
 * cast in invoke throws ClassCastException.
 */
package com.ralnenix.blossom.productdetail.productdetailpage.ui.components;

import com.ralnenix.appkit.nativeui.model.ui.AddToBasketButton$Content;
import com.ralnenix.appkit.nativeui.model.ui.AddToBasketButton$Content$AddToBasket;
import com.ralnenix.appkit.nativeui.model.ui.AddToBasketButton$Content$NotifyMe;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AddToBasketButtonKt$$ExternalSyntheticLambda2 implements Function0<Unit> {
  /** 0 passes the product id of an add-to-basket content, any other value the url of a notify-me content */
  public final int classId;
  public final Function1<? super String, Unit> function;
  public final AddToBasketButton$Content content;

  /** Create instance */
  public AddToBasketButtonKt$$ExternalSyntheticLambda2(
      Function1<? super String, Unit> function, AddToBasketButton$Content content, int classId) {
    this.classId = classId;
    this.function = function;
    this.content = content;
  }

  @Override
  public final Unit invoke() {
    // Example: classId 0 with an AddToBasket content calls function with its productId, and
    // classId 1 with a NotifyMe content calls it with its url.
    if (classId == 0) {
      String productId = ((AddToBasketButton$Content$AddToBasket) content).productId;
      function.invoke(productId);
    } else {
      String url = ((AddToBasketButton$Content$NotifyMe) content).url;
      function.invoke(url);
    }
    return Unit.INSTANCE;
  }
}
