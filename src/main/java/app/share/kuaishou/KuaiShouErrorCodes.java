/*
 * Groups the service's numeric error codes into token, publish and upload sets, kept as boxed
 * Integer arrays.
 */
package app.share.kuaishou;

public class KuaiShouErrorCodes {
    public static final Integer[] tokenErrorCodes = new Integer[]{
            120001,
            120002,
            120003,
            100400
    };

    /**
     * This set is the one read by KuaiShouErrorUtils.isKnownError, which decides known errors by
     * membership here.
     */
    public static final Integer[] publishErrorCodes = new Integer[]{
            100200100,
            100200101,
            100200102,
            100200103,
            100200104,
            100200105,
            100200106,
            100200107,
            100200108,
            100200109,
            100200110,
            100200111,
            100200112,
            100200113,
            100200500,
    };

    public static final Integer[] uploadErrorCodes = new Integer[]{
            400001,
            400002,
            400003,
            400005,
            400006,
            400008,
            400009,
            400013,
            400014,
    };
}
