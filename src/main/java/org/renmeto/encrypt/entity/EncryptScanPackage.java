package org.renmeto.encrypt.entity;

/**
 * 加密扫描包路径
 */
public class EncryptScanPackage {
    /**
     * 项目包
     */
    public final static String ENCRYPT = "org.renmeto.encrypt";
    /**
     * 实体包
     */
    public final static String ENTITY = "org.renmeto.encrypt.entity";
    /**
     * 非对称 新增实体。只需要实现该路径即可
     */
    public final static String ASYMMETRIC = "org.renmeto.encrypt.entity.asymmetric";
    /**
     * 对称 新增实体。只需要实现该路径即可
     */
    public final static String SYMMETRICAL = "org.renmeto.encrypt.entity.symmetrical";
}
