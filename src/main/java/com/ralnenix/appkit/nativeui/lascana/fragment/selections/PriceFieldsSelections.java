/*
 * Builds, once when the class loads, the Apollo selection tree for a price fragment. The root
 * holds __typename, a non-null float price and a non-null currency object, and the currency's own
 * subtree __currency selects __typename and name. Every field in this tree is non-null.
 */
package com.ralnenix.appkit.nativeui.lascana.fragment.selections;

import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CustomScalarType;
import com.ralnenix.appkit.nativeui.lascana.type.Currency;
import com.ralnenix.appkit.nativeui.lascana.type.GraphQLFloat;
import com.ralnenix.appkit.nativeui.lascana.type.GraphQLString;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public abstract class PriceFieldsSelections {

    public static final List<CompiledSelection> __currency;
    public static final List<CompiledSelection> __root;

    static {
        CompiledField[] compiledFieldArr = new CompiledField[3];
        CompiledField[] compiledFieldArr2 = new CompiledField[2];
        CustomScalarType stringType = GraphQLString.type;
        EmptyList emptyList = EmptyList.INSTANCE;
        compiledFieldArr2[0] = new CompiledField("__typename", new CompiledNotNullType(stringType), null, emptyList, emptyList, emptyList);
        compiledFieldArr2[1] = new CompiledField("name", new CompiledNotNullType(stringType), null, emptyList, emptyList, emptyList);
        __currency = CollectionsKt.<CompiledSelection>listOf(compiledFieldArr2);
        compiledFieldArr[0] = new CompiledField("__typename", new CompiledNotNullType(stringType), null, emptyList, emptyList, emptyList);
        // price arrives as a bare GraphQL float, and the currency name comes separately from the
        // nested currency object.
        compiledFieldArr[1] = new CompiledField("price", new CompiledNotNullType(GraphQLFloat.type), null, emptyList, emptyList, emptyList);
        compiledFieldArr[2] = new CompiledField("currency", new CompiledNotNullType(Currency.type), null, emptyList, emptyList, __currency);
        __root = CollectionsKt.<CompiledSelection>listOf(compiledFieldArr);
    }
}
