package bus.cydavo.systech.com.gj.Model.adpter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Makes a bad value decode as null instead of failing the whole document. It wraps every type
 * because create never returns null.
 */
public class GsonTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // getDelegateAdapter skips this factory, so wrapping does not recurse into itself.
        final TypeAdapter adapter = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter writer, T value) throws IOException {
                // Writing passes straight through; only reading is made lenient.
                adapter.write(writer, value);
            }

            @Override
            public T read(JsonReader reader) throws IOException {
                try {
                    return (T) adapter.read(reader); // ignore no correct value
                } catch (Throwable e) {
                    consumeAll(reader); // consume to make next correct
                    return null;
                }
            }

            private void consumeAll(JsonReader reader) throws IOException {
                // At the end of an array or object there is nothing to skip, so the closing token
                // is left for the enclosing reader.
                if(!reader.hasNext())return;
                JsonToken peek = reader.peek();

                if (peek == JsonToken.STRING) {
                    reader.nextString();
                } else if (peek == JsonToken.BEGIN_ARRAY) {
                    reader.beginArray();
                    consumeAll(reader);
                    reader.endArray();
                } else if (peek == JsonToken.BEGIN_OBJECT) {
                    reader.beginObject();
                    consumeAll(reader);
                    reader.endObject();
                } else if (peek == JsonToken.END_ARRAY) {
                    reader.endArray();
                } else if (peek == JsonToken.END_OBJECT) {
                    reader.endObject();
                } else if(peek == JsonToken.NUMBER) {
                    // nextString accepts a number token too, which skips it without choosing a
                    // numeric type.
                    reader.nextString();
                }else if(peek == JsonToken.BOOLEAN) {
                    reader.nextBoolean();
                }else if(peek == JsonToken.NAME){
                    reader.nextName();
                    // A name is always followed by its value, so that value is skipped as well.
                    consumeAll(reader);
                }else if(peek == JsonToken.NULL){
                    reader.nextNull();
                }
            }
        };
    }
}
