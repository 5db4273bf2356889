/*
 * Service that adds nothing to BaseService, so all of its behavior comes from BaseService.
 */
package com.drasara.ya50.update;

import com.drasara.baseapp.app.BaseService;

public class UpdateVersionService1 extends BaseService {
}
