package optional.rn;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * The parameters of one request, read from its bundle.
 */
public abstract class LaunchParams {

  public abstract boolean isValid();

  /**
   * Type 1: comma-separated scope lists. Valid when scope is not empty.
   */
  public static class UrlParams extends LaunchParams {
    public String scope;
    public String optionalScope;
    public String extraScope;

    public UrlParams(Bundle bundle) {
      // getString gives null for an absent key, so every field may be null.
      scope = bundle.getString("scope");
      optionalScope = bundle.getString("optionalScope");
      extraScope = bundle.getString("extraScope");
    }

    @Override
    public boolean isValid() {
      // A null or empty scope fails; the other two scopes may stay null.
      return !TextUtils.isEmpty(scope);
    }
  }

  /**
   * Type 2: a schema. Valid when it is not empty.
   */
  public static class SchemaParams extends LaunchParams {
    public String schema;

    public SchemaParams(Bundle bundle) {
      schema = bundle.getString("schema");
    }

    @Override
    public boolean isValid() {
      return !TextUtils.isEmpty(schema);
    }
  }
}
