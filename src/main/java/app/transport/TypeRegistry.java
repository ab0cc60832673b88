/*
 * Builds once, at class load, a static o0OOO0o from a map of seven classes to codec singletons, a
 * second map, the value 15 and RegistryFactory.instance.
 */
package app.transport;

import model.EncodingFormat;
import model.TimeSourceType;
import model.PayloadType;
import model.ScheduleType;
import model.CompressionType;
import model.FrameType;

import com.google.common.reflect.o0OOO0o;

import java.util.HashMap;

import registry.RegistryFactory;

// Each registered type is mapped to its codec instance.
public abstract class TypeRegistry {
    /**
     * Assigned only in the static block below; because it is final, the reference never changes
     * after that.
     */
    public static final o0OOO0o converters;

    static {
        // hashMap collects the class-to-codec entries. Each key put into it is then removed from
        // hashMap3, so no class is ever in both maps.
        HashMap hashMap = new HashMap();
        HashMap hashMap3 = new HashMap();
        Object codec;
        codec = EncodingFormatCodec.instance;
        hashMap.put(TypeRegistry.class, codec);
        hashMap3.remove(TypeRegistry.class);
        Object codec2;
        codec2 = CompressionCodec.instance;
        hashMap.put(CompressionType.class, codec2);
        hashMap3.remove(CompressionType.class);
        Object codec3;
        codec3 = ScheduleCodec.instance;
        hashMap.put(ScheduleType.class, codec3);
        hashMap3.remove(ScheduleType.class);
        Object codec4;
        codec4 = PayloadCodec.instance;
        hashMap.put(PayloadType.class, codec4);
        hashMap3.remove(PayloadType.class);
        Object codec5;
        codec5 = TimeSourceCodec.instance;
        hashMap.put(TimeSourceType.class, codec5);
        hashMap3.remove(TimeSourceType.class);
        Object codec6;
        codec6 = ResponseCodec.instance;
        hashMap.put(EncodingFormat.class, codec6);
        hashMap3.remove(EncodingFormat.class);
        Object codec7;
        codec7 = FrameCodec.instance;
        hashMap.put(FrameType.class, codec7);
        hashMap3.remove(FrameType.class);

        o0OOO0o holder;
        holder = new o0OOO0o(
                new HashMap(hashMap), 15, new HashMap(hashMap3), RegistryFactory.instance);
        converters = holder;
    }
}
