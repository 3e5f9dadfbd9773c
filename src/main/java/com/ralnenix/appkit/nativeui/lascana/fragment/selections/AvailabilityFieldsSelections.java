/*
 * Builds, once when the class loads, the Apollo selection tree for an availability fragment: a
 * root list of five non-null fields, two of which, stock and flyouts, carry nested lists of their
 * own. The nested lists __stock and __flyouts are public as well, so callers can read either
 * subtree directly. Every level starts with __typename so that the concrete type of each object
 * can be read from the response.
 */
package com.ralnenix.appkit.nativeui.lascana.fragment.selections;

import com.apollographql.apollo.api.CompiledNotNullType;
import com.apollographql.apollo.api.CompiledSelection;

import com.apollographql.apollo.api.CompiledField;
import com.apollographql.apollo.api.CustomScalarType;
import com.ralnenix.appkit.nativeui.lascana.type.Flyout;
import com.ralnenix.appkit.nativeui.lascana.type.GraphQLFloat;
import com.ralnenix.appkit.nativeui.lascana.type.GraphQLID;
import com.ralnenix.appkit.nativeui.lascana.type.GraphQLInt;
import com.ralnenix.appkit.nativeui.lascana.type.GraphQLString;
import com.ralnenix.appkit.nativeui.lascana.type.ProductStock;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public abstract class AvailabilityFieldsSelections {

    public static final List<CompiledSelection> __stock;
    public static final List<CompiledSelection> __flyouts;
    public static final List<CompiledSelection> __root;

    static {
        CompiledField[] compiledFieldArr = new CompiledField[5];
        CompiledField[] compiledFieldArr2 = new CompiledField[2];
        CompiledField[] compiledFieldArr3 = new CompiledField[3];
        CustomScalarType stringType = GraphQLString.type;
        // One empty list is reused for every list argument of every field that has nothing to
        // hold.
        EmptyList emptyList = EmptyList.INSTANCE;
        compiledFieldArr3[0] = new CompiledField("__typename", new CompiledNotNullType(stringType), null, emptyList, emptyList, emptyList);
        compiledFieldArr3[1] = new CompiledField("stock", new CompiledNotNullType(GraphQLFloat.type), null, emptyList, emptyList, emptyList);
        compiledFieldArr3[2] = new CompiledField("stockStatus", new CompiledNotNullType(GraphQLInt.type), null, emptyList, emptyList, emptyList);
        __stock = CollectionsKt.<CompiledSelection>listOf(compiledFieldArr3);
        compiledFieldArr2[0] = new CompiledField("__typename", new CompiledNotNullType(stringType), null, emptyList, emptyList, emptyList);
        // The only nullable field here; "reminder" is not wrapped in CompiledNotNullType.
        compiledFieldArr2[1] = new CompiledField("reminder", stringType, null, emptyList, emptyList, emptyList);
        __flyouts = CollectionsKt.<CompiledSelection>listOf(compiledFieldArr2);
        compiledFieldArr[0] = new CompiledField("__typename", new CompiledNotNullType(stringType), null, emptyList, emptyList, emptyList);
        compiledFieldArr[1] = new CompiledField("deliveryInformation", new CompiledNotNullType(stringType), null, emptyList, emptyList, emptyList);
        // stock is typed as the ProductStock object rather than a scalar, so its value is read
        // through the __stock subtree of __typename, stock and stockStatus.
        compiledFieldArr[2] = new CompiledField("stock", new CompiledNotNullType(ProductStock.type), null, emptyList, emptyList, __stock);
        compiledFieldArr[3] = new CompiledField("flyouts", new CompiledNotNullType(Flyout.type), null, emptyList, emptyList, __flyouts);
        compiledFieldArr[4] = new CompiledField("id", new CompiledNotNullType(GraphQLID.type), null, emptyList, emptyList, emptyList);
        __root = CollectionsKt.<CompiledSelection>listOf(compiledFieldArr);
    }
}
