// Stand-in for Huawei's HMS.
package com.huawei.android.hms.agent.pay;

import com.huawei.hms.support.api.pay.PayResultInfo;

import java.lang.reflect.Field;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

public class PaySignUtil {
    // non-empty fields but sign, key=value in key order, joined by &
    public static String getStringForSign(Object o) {
        Map<String, Object> fields = new TreeMap<>();
        for (Field f : o.getClass().getFields()) {
            try {
                Object v = f.get(o);
                if (!"sign".equals(f.getName()) && v != null && !"".equals(v.toString())) {
                    fields.put(f.getName(), v);
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : fields.entrySet()) {
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    public static String rsaSign(String content, String priKey) {
        try {
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(priKey))));
            s.update(content.getBytes("UTF-8"));
            return Base64.getEncoder().encodeToString(s.sign());
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean rsaDoCheck(String content, String sign, String pubKey) {
        try {
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(pubKey))));
            s.update(content.getBytes("UTF-8"));
            return s.verify(Base64.getDecoder().decode(sign));
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean checkSign(PayResultInfo result, String pubKey) {
        return rsaDoCheck(getStringForSign(result), result.sign, pubKey);
    }
}
