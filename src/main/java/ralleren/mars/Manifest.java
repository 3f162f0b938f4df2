package ralleren.mars;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * The permission name is the application id plus a fixed suffix.
     */
    public static final String C2D_MESSAGE = "ralleren.mars.uniontaxi.permission.C2D_MESSAGE";
  }
}
