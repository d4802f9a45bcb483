/*
 * Stores one tag record for a type: the coroutine body joins the tag list into a single string,
 * wraps it with the type in a TagEntity, and inserts it through the tag DAO of the app database.
 * The DAO result comes back as a Long. invoke always goes through create, so each call runs on a
 * fresh instance that shares the same type and tags. The body never returns the suspended marker,
 * so it finishes in one step.
 */
package com.ixvonix.lib;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

public final class InsertTagsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList tags;
    public final String type;

    public InsertTagsCoroutine(String str, ArrayList arrayList, Continuation continuation) {
        // Arity 2 matches the two-argument invoke, which takes a scope and a continuation.
        super(2, continuation);
        this.type = str;
        this.tags = arrayList;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new InsertTagsCoroutine(this.type, this.tags, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((InsertTagsCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed value is checked before any database work starts.
        ResultChecks.throwOnFailure(obj);
        PaintingTaskRepository paintingTaskRepository = PaintingTaskRepository.INSTANCE;
        String str = this.type;
        TagEntity tagEntity = new TagEntity(str, ListUtils.joinToString(this.tags, null, null, null, null, 63));
        TagDao insertTags = AppDatabaseHolder.INSTANCE.getDatabase().tagDao();
        // getClass() on the DAO throws NullPointerException if the database returned no DAO,
        // before any work is dispatched.
        insertTags.getClass();
        DispatchCallback block = new DispatchCallback(25, insertTags, tagEntity);
        // Runs the block through Room's performBlocking as a write (not read-only) inside a
        // transaction; the block's Number result is unboxed to a long.
        long longValue = ((Number) DBUtil.performBlocking(insertTags.database, false, true, block)).longValue();
        return new Long(longValue);
    }
}
