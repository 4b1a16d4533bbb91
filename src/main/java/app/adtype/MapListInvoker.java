/*
 * Adapts a two-argument Kotlin function so that it launches a CheckReferralRequestCoroutine built
 * from the integer argument and the stored list of maps; the string argument is ignored.
 */
package app.adtype;

import functions.KotlinLambda;

import java.util.List;
import java.util.Map;

import json.JsonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import referral.CheckReferralRequestCoroutine;

public final class MapListInvoker extends KotlinLambda implements Function2<String, Integer, Unit> {
    public final List<Map<String, Object>> maps;

    public MapListInvoker(List<? extends Map<String, ? extends Object>> list) {
        super(2);
        // The unchecked double cast only widens the wildcard type, so the caller's list instance
        // is stored as is.
        this.maps = (List<Map<String, Object>>) (List) list;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(String str, Integer num) {
        JsonUtils.launch(new CheckReferralRequestCoroutine(num, this.maps, 2));
        return Unit.INSTANCE;
    }
}
