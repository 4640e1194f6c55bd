// Stand-in: a Robolectric shadow of React Native's com.facebook.react.bridge.Arguments. Its
// createMap() makes a WritableNativeMap, whose JNI library loads only on a device; here it
// returns React Native's own JavaOnlyMap instead.
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.WritableMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Arguments.class, isInAndroidSdk = false)
public class ShadowArguments {

  @Implementation
  public static WritableMap createMap() {
    return new JavaOnlyMap();
  }
}
