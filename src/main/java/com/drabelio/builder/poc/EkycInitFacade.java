/*
 * Declares one remote operation, taking DrabelioInitPara and returning EkycInitResponse.
 */
package com.drabelio.builder.poc;

import com.alipay.mobile.framework.service.annotation.OperationType;

public interface EkycInitFacade {

    @OperationType("com.drabelio.ekyc.init.client")
    EkycInitResponse initEkyc(DrabelioInitPara initPara);
}
