/*
 * Gson type adapter for one field type that can skip reading, writing or both. A skipped read
 * consumes the JSON value and yields null, and a skipped write emits JSON null. Otherwise both
 * directions go to a delegate adapter that Gson finds past the given excluder; it is looked up on
 * first use and then cached.
 */
package com.ixvonix.lib;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.internal.Excluder;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ExcludingTypeAdapter extends TypeAdapter
{
  public final boolean skipWrite;
  public final boolean skipRead;
  public final Excluder excluder;
  public final Gson gson;
  public final TypeToken fieldType;
  public volatile TypeAdapter delegate;

  /**
   * The first boolean sets skipRead and the second sets skipWrite, which is the reverse of the
   * field declaration order.
   */
  public ExcludingTypeAdapter(Excluder paramExcluder, boolean paramBoolean1, boolean paramBoolean2, Gson paramGson, TypeToken paramTypeInfo)
  {
    this.excluder = paramExcluder;
    this.skipRead = paramBoolean1;
    this.skipWrite = paramBoolean2;
    this.gson = paramGson;
    this.fieldType = paramTypeInfo;
  }

  @Override
  public final Object read(JsonReader paramJsonReader)
    throws IOException
  {
    if (this.skipRead)
    {
      paramJsonReader.skipValue();
      return null;
    }
    TypeAdapter localJsonAdapter1 = this.delegate;
    if (localJsonAdapter1 == null)
    {
      // Two threads may both find the field empty and each look up an adapter; because the field
      // is volatile, later calls see one of the two.
      localJsonAdapter1 = this.gson.getDelegateAdapter(this.excluder, this.fieldType);
      this.delegate = localJsonAdapter1;
    }
    return localJsonAdapter1.read(paramJsonReader);
  }

  @Override
  public final void write(JsonWriter paramJsonWriter, Object paramObject)
    throws IOException
  {
    if (this.skipWrite)
    {
      paramJsonWriter.nullValue();
      return;
    }
    TypeAdapter localJsonAdapter1 = this.delegate;
    if (localJsonAdapter1 == null)
    {
      localJsonAdapter1 = this.gson.getDelegateAdapter(this.excluder, this.fieldType);
      this.delegate = localJsonAdapter1;
    }
    localJsonAdapter1.write(paramJsonWriter, paramObject);
  }
}
