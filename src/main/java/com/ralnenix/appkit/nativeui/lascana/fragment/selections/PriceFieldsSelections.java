package com.ralnenix.appkit.nativeui.lascana.fragment.selections;

import app.secrets.SecretsKt;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CustomScalarType;
import com.ralnenix.appkit.nativeui.lascana.type.Currency;
import com.ralnenix.appkit.nativeui.lascana.type.GraphQLFloat;
import com.ralnenix.appkit.nativeui.lascana.type.GraphQLString;

import java.util.List;

import kotlin.collections.CollectionsKt__CollectionsKt;
import kotlin.collections.EmptyList;

/**
 * Apollo field selections for the price fragment: price plus a nested currency object.
 */
public abstract class PriceFieldsSelections {

    public static final List __currency;
    public static final List __root;

    static {
        CompiledField[] compiledFieldArr = new CompiledField[3];
        CompiledField[] compiledFieldArr2 = new CompiledField[2];
        CustomScalarType stringType = GraphQLString.type;
        EmptyList emptyList = EmptyList.INSTANCE;
        // Both currency fields are non-null strings, __typename first.
        compiledFieldArr2[0] = new CompiledField("__typename", SecretsKt._notNull(stringType), null, emptyList, emptyList, emptyList);
        compiledFieldArr2[1] = new CompiledField("name", SecretsKt._notNull(stringType), null, emptyList, emptyList, emptyList);
        // __currency is assigned before the root "currency" field that uses it as its
        // sub-selection.
        __currency = CollectionsKt__CollectionsKt.listOf(compiledFieldArr2);
        compiledFieldArr[0] = new CompiledField("__typename", SecretsKt._notNull(stringType), null, emptyList, emptyList, emptyList);
        compiledFieldArr[1] = new CompiledField("price", SecretsKt._notNull(GraphQLFloat.type), null, emptyList, emptyList, emptyList);
        // The currency object selects only its name besides __typename.
        compiledFieldArr[2] = new CompiledField("currency", SecretsKt._notNull(Currency.type), null, emptyList, emptyList, __currency);
        __root = CollectionsKt__CollectionsKt.listOf(compiledFieldArr);
    }
}
