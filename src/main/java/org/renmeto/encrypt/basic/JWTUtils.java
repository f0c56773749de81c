/*
 * Builds HMAC-SHA256 signed JWTs from string claim maps, with an optional expiry, and verifies
 * them back into string maps. Overloads without a key argument fall back to the static sign field,
 * and setSign replaces that field for every later caller.
 */
package org.renmeto.encrypt.basic;

import com.auth0.jwt.JWT;
import com.auth0.jwt.JWTCreator;
import com.auth0.jwt.JWTVerifier;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.interfaces.Claim;
import com.auth0.jwt.interfaces.DecodedJWT;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * JWT 工具类
 *
 */
public class JWTUtils {

	/**
	 * Default HMAC key for the keyless overloads; it is static and mutable, so all callers share
	 * it.
	 */
	private static String sign = "CHANGE_ME_JWT_SECRET"; // 标识

	private JWTUtils() {
	}

	/**
	 * 生成token，header.payload.sign
	 */
	public static String generatorToken(Map<String, String> map) {
		return generatorToken(map, sign);
	}

	/**
	 * 生成token，header.payload.sign
	 */
	public static String generatorToken(Map<String, String> map, String sign) {
		// 创建一个JwtBuilder，设置jwt的body
		JWTCreator.Builder builder = JWT.create();
		// 写入声明
		map.forEach(builder::withClaim);
		// The same key string must later reach parseToken, or verification throws.
		return builder.sign(Algorithm.HMAC256(sign));
	}

	/**
	 * 生成带有过期时间的token
	 */
	public static String generatorToken(Map<String, String> map, Date date) {
		return generatorToken(map, date, sign);
	}

	/**
	 * 生成带有过期时间的token
	 */
	public static String generatorToken(Map<String, String> map, Date date, String sign) {
		// 创建一个JwtBuilder，设置jwt的body
		JWTCreator.Builder builder = JWT.create();
		// 写入声明
		map.forEach(builder::withClaim);
		// 指定token过期时间
		builder.withExpiresAt(date);
		return builder.sign(Algorithm.HMAC256(sign));
	}

	/**
	 * 校验token并解析token
	 */
	public static Map<String, String> parseToken(String token) {
		return parseToken(token, sign);
	}

	/**
	 * 校验token并解析token
	 */
	public static Map<String, String> parseToken(String token, String sign) {
		Map<String, String> map = new HashMap<>();
		// The verifier checks the HMAC256 signature and, when the token has one, the exp claim.
		JWTVerifier verifier = JWT.require(Algorithm.HMAC256(sign)).build();
		// 验证token，如果token不合法该方法会抛出异常
		DecodedJWT decodedJWT = verifier.verify(token);
		Map<String, Claim> claimMap = decodedJWT.getClaims();
		// asString gives null for a claim that is not a string, so a token from the dated overload
		// maps "exp" to null.
		claimMap.forEach((k, v) -> map.put(k, v.asString()));
		return map;
	}

	public static String getSign() {
		return sign;
	}

	public static void setSign(String sign) {
		JWTUtils.sign = sign;
	}

}
